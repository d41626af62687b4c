/*
 * Handles keys on the image viewer's views by kind. Only presses (ACTION_DOWN) act, and a handled
 * key returns true so the default focus move does not also run.
 */
package uiaction;

import android.view.KeyEvent;
import android.view.View;

import base.BaseActivity;

/**
 * The image viewer's keys: 0 on the image, LEFT/RIGHT page and CENTER/ENTER shows the bars;
 * 1-5 on the bar's buttons, UP hides the bars; 6 on the seconds, LEFT/RIGHT change them.
 */
public class ImageKeyListener implements View.OnKeyListener {
    public final BaseActivity page;
    public final int kind;

    public ImageKeyListener(BaseActivity page, int kind) {
        this.page = page;
        this.kind = kind;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() != KeyEvent.ACTION_DOWN) return false;
        boolean horizontal = keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT;
        // This is read only when the key is LEFT or RIGHT: LEFT steps -1 and RIGHT steps +1.
        int delta = keyCode == KeyEvent.KEYCODE_DPAD_LEFT ? -1 : 1;
        if (kind == 0 && horizontal) {
            Images.step(page, delta);
        } else if (kind == 0 && (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER)) {
            Images.toggleBars(page);
        } else if (kind == 6 && horizontal) {
            Images.seconds(page, delta);
        } else if (kind > 0 && kind < 6 && keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            Images.hideBars(page);
        } else {
            return false;
        }
        return true;
    }
}
