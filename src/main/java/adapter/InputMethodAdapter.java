/*
 * An AppListAdapter with no changes of its own; it binds AppItem rows the same way.
 */
package adapter;

import adapters.AppListAdapter;

import android.content.Context;

public class InputMethodAdapter extends AppListAdapter {
    public InputMethodAdapter(Context context) {
        super(context);
    }
}
