/*
 * An AppListAdapter with no changes of its own for the whitelist page.
 */
package adapters;

import android.content.Context;

public class WhitelistAdapter extends AppListAdapter {
    public WhitelistAdapter(Context context) {
        super(context);
    }
}
