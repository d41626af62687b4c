package adapter;

import adapters.AppListAdapter;

import android.content.Context;

/** The apps of the immersive page. */
public class AppGridAdapter extends AppListAdapter {
    public AppGridAdapter(Context context) {
        super(context);
    }
}
