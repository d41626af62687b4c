/*
 * Consumes every DPAD_UP event, both press and release, so focus cannot move up from the view; all
 * other keys pass on.
 */
package common;

import android.view.KeyEvent;
import android.view.View;

/** 4: DPAD_UP stays on the button. */
public final class KeyHandler implements View.OnKeyListener {
    public final int kind;

    public KeyHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_DPAD_UP;
    }
}
