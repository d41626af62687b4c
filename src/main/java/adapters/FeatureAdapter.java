/*
 * Binds FeatureItem rows: the icon view is made visible and set from the resource id, then the
 * text shown; AutomationCallback opens pages by matching that text's start.
 */
package adapters;

import android.view.View;

import listadapter.ItemList;

public class FeatureAdapter extends ItemList {

    @Override
    public void bind(Holder holder, Object item) {
        FeatureItem feature = (FeatureItem) item;
        holder.icon.setVisibility(View.VISIBLE);
        holder.icon.setImageResource(feature.icon);
        holder.text.setText(feature.text);
    }
}
