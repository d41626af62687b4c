package adapters;

import android.content.Context;

/** The installed apps, marked when on the memory-clean whitelist. */
public class WhitelistAdapter extends AppListAdapter {
    public WhitelistAdapter(Context context) {
        super(context);
    }
}
