/*
 * Moves the focus between fields with the D-pad by calling requestFocus on the given views.
 */
package widgets;

import android.view.KeyEvent;
import android.view.View;

/** On the interval field, DPAD_DOWN moves the focus to below and DPAD_UP to above. */
public final class KeyFocusListener implements View.OnKeyListener {
    public final View below;
    public final View above;
    public final int kind;

    public KeyFocusListener(View below, View above, int kind) {
        this.below = below;
        this.above = above;
        this.kind = kind;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() != KeyEvent.ACTION_DOWN) return false;
        // The requestFocus result is returned, so when the target cannot take focus the key is not
        // consumed and the normal focus search runs.
        if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) return below.requestFocus();
        if (keyCode == KeyEvent.KEYCODE_DPAD_UP) return above.requestFocus();
        return false;
    }
}
