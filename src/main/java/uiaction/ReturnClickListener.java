/*
 * Closes the given page on every click; kind does not change what happens.
 */
package uiaction;

import android.app.Activity;
import android.view.View;

/** 4: closes the page. */
public final class ReturnClickListener implements View.OnClickListener {
    public final Activity page;
    public final int kind;

    public ReturnClickListener(Activity page, int kind) {
        this.page = page;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        page.finish();
    }
}
