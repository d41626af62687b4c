/*
 * Sends the focus from a settings page's return button down to that page's interval field, which
 * it looks up by page kind.
 */
package widgets;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import base.BaseActivity;

import com.weltatro.appmanage.ui.ActivityKeyMapLogcatSet;
import com.weltatro.appmanage.ui.ActivityKeyMapNissanSet;

/**
 * On the return button, DPAD_DOWN moves the focus to the interval field of the page: 10 the log
 * mapping settings, 11 the Nissan settings.
 */
public final class ReturnKeyListener implements View.OnKeyListener {
    public final BaseActivity page;
    public final int kind;

    public ReturnKeyListener(BaseActivity page, int kind) {
        this.page = page;
        this.kind = kind;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only a DPAD_DOWN press is taken; every other key, and every release, returns false for
        // default handling.
        if (keyCode != KeyEvent.KEYCODE_DPAD_DOWN || event.getAction() != KeyEvent.ACTION_DOWN) return false;
        EditText interval = null;
        switch (kind) {
            case 10:
                interval = ((ActivityKeyMapLogcatSet) page).intervalInput;
                break;
            case 11:
                interval = ((ActivityKeyMapNissanSet) page).intervalInput;
                break;
        }
        // An unknown kind leaves interval null, and a field that refuses focus returns false, so
        // in both cases the default focus move runs.
        return interval != null && interval.requestFocus();
    }
}
