/*
 * Maps the second viewer's button kinds onto ImageClickListener's kinds, so kind 3 becomes 6
 * (turn) and kind 4 becomes 1; kind must be 0 to 5.
 */
package uiaction;

import com.weltatro.appmanage.ui.ActivityImage2;

/** The second viewer's clicks: 0 return, 1 bars, 2 auto-play panel, 3 turn, 4/5 seconds -1/+1. */
public final class Image2ClickListener extends ImageClickListener {
    public Image2ClickListener(ActivityImage2 page, int kind) {
        super(page, new int[]{0, 3, 4, 6, 1, 2}[kind]);
    }
}
