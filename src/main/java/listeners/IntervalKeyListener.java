/*
 * Key listener that moves focus from an input field to a fixed button when D-pad up is pressed.
 */
package listeners;

import android.view.KeyEvent;
import android.view.View;

/** On the interval field, DPAD_UP moves the focus to the return button above it. */
public final class IntervalKeyListener implements View.OnKeyListener {
    public final View returnButton;
    public final int kind;

    public IntervalKeyListener(View returnButton, int kind) {
        this.returnButton = returnButton;
        this.kind = kind;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_UP && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Consumes the key only when the focus move succeeds; the key-up and all other keys go
            // on to the view.
            return returnButton.requestFocus();
        }
        return false;
    }
}
