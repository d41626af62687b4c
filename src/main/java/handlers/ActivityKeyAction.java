/*
 * Moves focus from the confirm button to the clean page's list when DPAD_DOWN is pressed.
 */
package handlers;

import android.view.KeyEvent;
import android.view.View;

import com.weltatro.appmanage.ui.ActivityClean;

/** 7: DPAD_DOWN from the confirm button focuses the junk list when it has items. */
public final class ActivityKeyAction implements View.OnKeyListener {
    public final ActivityClean page;
    public final int kind;

    public ActivityKeyAction(ActivityClean page, int kind) {
        this.page = page;
        this.kind = kind;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // The checks run in order, so focus is requested only for a press while the list has
        // items. The key is consumed only when requestFocus succeeds; otherwise, and for every
        // release, default navigation runs.
        return keyCode == KeyEvent.KEYCODE_DPAD_DOWN && event.getAction() == KeyEvent.ACTION_DOWN
                && page.adapter.getItemCount() > 0 && page.list.requestFocus();
    }
}
