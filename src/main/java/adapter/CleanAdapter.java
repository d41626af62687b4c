/*
 * Binds NameIcoTypeBean rows by making the icon visible, setting its resource, then showing the
 * name; kind is set once in the constructor and never changes.
 */
package adapter;

import android.view.View;

import com.weltatro.appmanage.bean.NameIcoTypeBean;

import listadapter.ItemList;

/** 0: rows of icon and name. */
public class CleanAdapter extends ItemList {
    public final int kind;

    public CleanAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public void bind(Holder holder, Object item) {
        NameIcoTypeBean row = (NameIcoTypeBean) item;
        holder.icon.setVisibility(View.VISIBLE);
        holder.icon.setImageResource(row.icon);
        holder.text.setText(row.name);
    }
}
