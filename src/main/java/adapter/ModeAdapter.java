/*
 * Shows each TitleItem's title as the row text and leaves the icon view as it is.
 */
package adapter;

import listadapter.ItemList;

public class ModeAdapter extends ItemList {
    @Override
    public void bind(Holder holder, Object item) {
        holder.text.setText(((TitleItem) item).title);
    }
}
