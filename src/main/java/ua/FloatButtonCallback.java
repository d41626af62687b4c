/*
 * Acts on a choice for the entry at one fixed list position of the page; the edit dialog hands its
 * result back through applyItem, which updates the shown and stored lists and saves.
 */
package ua;

import com.weltatro.appmanage.ui.ActivityFloatButton;

import ea.ItemListener;
import ha.ChoiceListener;
import ha.OptionDialog;
import storage.ListUtils;
import data.ListItem;

public final class FloatButtonCallback implements ChoiceListener, ItemListener {
    public final ActivityFloatButton page;
    public final int position;

    public FloatButtonCallback(ActivityFloatButton page, int position) {
        this.page = page;
        this.position = position;
    }

    @Override
    public void onOptionChosen(int which) {
        if (which == 0) {
            page.selectItem(position);
        } else if (which == 1) {
            // A new callback for the same position receives the edited item.
            new OptionDialog(page, page.appContext, (ListItem) page.itemList.getItem(position), new FloatButtonCallback(page, position)).show();
        }
    }

    @Override
    public void applyItem(ListItem newItem) {
        page.itemList.setItem(position, newItem);
        // Stored lists are keyed by the current group converted to a string.
        page.store.getList(String.valueOf(page.currentGroup)).replace(position, newItem);
        ListUtils.save(page.appContext, page.store);
    }
}
