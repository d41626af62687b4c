/*
 * Lists ListItem key mappings, each shown as its name, two spaces and its key1 in parentheses,
 * e.g. name A with key1 66 shows "A  (66)". Row clicks go to the listener field.
 */
package adapters;

import data.ListItem;

import java.util.List;

import listadapter.ItemList;
import listadapter.OnItemClick;

public class KeyMapAdapter extends ItemList {
    /**
     * clickListener returns this as it is, so it stays null until the page assigns it.
     */
    public OnItemClick listener;

    public void add(ListItem mapping) {
        addItem(mapping);
    }

    public int count() {
        return getItemCount();
    }

    public void replaceAll(List<?> mappings) {
        setItems(mappings);
    }

    @Override
    public OnItemClick clickListener() {
        return listener;
    }

    @Override
    public void bind(Holder holder, Object item) {
        ListItem mapping = (ListItem) item;
        holder.text.setText(mapping.get("name").asString() + "  (" + mapping.get("key1").asString() + ")");
    }
}
