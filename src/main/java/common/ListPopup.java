/*
 * Shows a plain list dialog with one row per item, each labelled with String.valueOf, and passes
 * the chosen index to the callback.
 */
package common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import java.util.List;

import listadapter.OnItemClick;

public final class ListPopup {
    public final Activity activity;
    public final List<?> items;
    public final OnItemClick callback;

    public ListPopup(Activity activity, Context context, View anchor, List<?> items, OnItemClick callback) {
        this.activity = activity;
        this.items = items;
        this.callback = callback;
    }

    public void show() {
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) {
            // String.valueOf shows a null item as "null" instead of throwing.
            names[i] = String.valueOf(items.get(i));
        }
        // The callback gets a null view, so it has to work from the position alone.
        new AlertDialog.Builder(activity).setItems(names, (dialog, which) -> callback.onItemClick(null, which)).show();
    }
}
