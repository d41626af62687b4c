/*
 * Rows show a StrIntBoolBean's text and checked state; the click handler is made by this adapter,
 * not supplied by the page, and it edits the bean itself.
 */
package adapters;

import com.weltatro.appmanage.bean.StrIntBoolBean;

import listadapter.ItemList;
import listadapter.OnItemCheck;
import listadapter.OnItemClick;

/** The options of a settings page; a click flips the option and tells listener. */
public class OptionAdapter extends ItemList {
    public OnItemCheck listener;

    public void add(StrIntBoolBean option) {
        addItem(option);
    }

    @Override
    public OnItemClick clickListener() {
        // A new handler is made each time this is called; it fetches the item at the clicked
        // position when the click happens.
        return (view, position) -> {
            StrIntBoolBean option = (StrIntBoolBean) getItem(position);
            option.checked = !option.checked;
            // Redrawn before listener runs, so the check changes on screen even when listener is
            // null.
            notifyItemChanged(position);
            if (listener != null) listener.onItemChecked(position, option.checked);
        };
    }

    @Override
    public void bind(Holder holder, Object item) {
        StrIntBoolBean option = (StrIntBoolBean) item;
        holder.text.setText(option.text);
        holder.setChecked(option.checked);
    }
}
