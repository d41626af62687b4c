/*
 * Lets the user choose an app through AppHelper.pickApp and writes its name and pack into the
 * given item itself, so the callback receives the same object that was passed in.
 */
package widgets;

import android.app.Activity;
import android.content.Context;

import data.ListItem;

import helper.AppHelper;

/** Picks the app that a mapping opens: sets its name and pack, then hands it to the callback. */
public final class MappingDialog {
    public interface Callback {
        void onMapped(ListItem mapping);
    }

    public final Activity activity;
    public final ListItem item;
    public final Callback callback;

    public MappingDialog(Activity activity, Context context, ListItem item, Callback callback) {
        this.activity = activity;
        this.item = item;
        this.callback = callback;
    }

    public void show() {
        AppHelper.pickApp(activity, app -> {
            item.put("name", app.name);
            item.put("pack", app.pack);
            callback.onMapped(item);
        });
    }
}
