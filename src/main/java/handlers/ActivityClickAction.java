/*
 * Finishes its page on every click, whatever view sent the click.
 */
package handlers;

import android.app.Activity;
import android.view.View;

/** 28: the return button closes the page. */
public final class ActivityClickAction implements View.OnClickListener {
    public final int kind;
    public final Activity page;

    public ActivityClickAction(int kind, Activity page) {
        this.kind = kind;
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        page.finish();
    }
}
