package adapter;

import adapters.AppListAdapter;

import android.content.Context;

/** The input methods, the default one marked. */
public class InputMethodAdapter extends AppListAdapter {
    public InputMethodAdapter(Context context) {
        super(context);
    }
}
