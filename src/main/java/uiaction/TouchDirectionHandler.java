/*
 * Moves the image viewer to another image when MyImageView reports a swipe.
 */
package uiaction;

import base.BaseActivity;

import com.weltatro.appmanage.view.MyImageView;

/** A fling on the image of viewer 0 or 1 shows the previous or next image. */
public final class TouchDirectionHandler implements MyImageView.OnTouchDirection {
    public final int kind;
    public final BaseActivity page;

    public TouchDirectionHandler(int kind, BaseActivity page) {
        this.kind = kind;
        this.page = page;
    }

    @Override
    public void onTouchDirection(int direction) {
        // The reported direction is used as the step delta unchanged, so it moves the shared
        // position by that amount.
        Images.step(page, direction);
    }
}
