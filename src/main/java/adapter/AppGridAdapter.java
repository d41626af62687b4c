/*
 * An AppListAdapter with no changes of its own; it binds AppItem rows the same way.
 */
package adapter;

import adapters.AppListAdapter;

import android.content.Context;

public class AppGridAdapter extends AppListAdapter {
    public AppGridAdapter(Context context) {
        super(context);
    }
}
