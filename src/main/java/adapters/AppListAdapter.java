/*
 * Binds AppItem rows: the icon is looked up by package through the package manager, then the name
 * and check state are set. Each lookup happens on every bind.
 */
package adapters;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;

import listadapter.ItemList;

public class AppListAdapter extends ItemList {
    public final Context context;

    public AppListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void bind(Holder holder, Object item) {
        AppItem app = (AppItem) item;
        try {
            holder.icon.setImageDrawable(context.getPackageManager().getApplicationIcon(app.pack));
            // Made visible only after the lookup succeeds, so an unknown package leaves the icon
            // view untouched.
            holder.icon.setVisibility(View.VISIBLE);
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        holder.text.setText(app.name);
        holder.setChecked(app.selected);
    }
}
