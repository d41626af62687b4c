package ua;

import com.weltatro.appmanage.ui.ActivityFloatButton;

import ea.ItemListener;
import ha.ChoiceListener;
import ha.OptionDialog;
import listadapter.ItemList;
import storage.ListUtils;
import data.ListItem;

public final class FloatButtonCallback implements ChoiceListener, ItemListener {
    public final ActivityFloatButton button;
    public final int position;

    public FloatButtonCallback(ActivityFloatButton activityFloatButton, int i) {
        this.button = activityFloatButton;
        this.position = i;
    }

    @Override
    public void onOptionChosen(int which) {
        int i = ActivityFloatButton.instanceCount;
        ActivityFloatButton context = this.button;
        int pos = this.position;
        // Only choices 0 and 1 act; any other value does nothing.
        if (which == 0) {
            context.selectItem(pos);
        } else if (which == 1) {
            // The fresh callback keeps this position, so the edited item replaces the same slot.
            new OptionDialog(context, context.appContext, (ListItem) context.itemList.getItem(pos), new FloatButtonCallback(context, pos)).show();
        }
    }

    @Override
    public void applyItem(ListItem newItem) {
        ActivityFloatButton context = this.button;
        ItemList itemList = context.itemList;
        itemList.setItem(this.position, newItem);
        // The store list, keyed by the current group, must match before saving.
        context.store.getList(String.valueOf(context.currentGroup)).replace(this.position, newItem);
        ListUtils.save(context.appContext, context.store);
    }
}
