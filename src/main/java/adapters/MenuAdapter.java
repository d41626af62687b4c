/*
 * A list of string entries whose clicks go to listener and whose focus changes go to
 * focusListener.
 */
package adapters;

import listadapter.ItemList;
import listadapter.OnItemClick;
import listadapter.OnItemFocus;

public class MenuAdapter extends ItemList {
    public OnItemClick listener;
    public OnItemFocus focusListener;

    public void add(String entry) {
        addItem(entry);
    }

    @Override
    public OnItemClick clickListener() {
        return listener;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        super.onBindViewHolder(holder, position);
        // A focus handler is attached on every bind; it reads the holder's current position and
        // checks focusListener only when focus changes, so the listener may be set after binding.
        holder.itemView.setOnFocusChangeListener((v, hasFocus) -> {
            if (focusListener != null) focusListener.onItemFocus(v, holder.getAdapterPosition(), hasFocus);
        });
    }
}
