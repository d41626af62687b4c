/*
 * Adds saving to the second viewer's key handling: on button kind 3, a press of CENTER or ENTER
 * saves the turned image and is consumed.
 */
package uiaction;

import android.view.KeyEvent;
import android.view.View;

import com.weltatro.appmanage.ui.ActivityImage2;

/** The second viewer's keys, as ImageKeyListener's; its save button (3) has no click listener, so its keys save. */
public final class Image2KeyListener extends ImageKeyListener {
    public Image2KeyListener(ActivityImage2 page, int kind) {
        super(page, kind);
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (kind == 3 && event.getAction() == KeyEvent.ACTION_DOWN
                && (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER)) {
            Images.save(page);
            return true;
        }
        // Every other key on every kind follows the shared rules, so on kind 3 UP still hides the
        // bars.
        return super.onKey(v, keyCode, event);
    }
}
