/*
 * Lists the float-button slots of currentGroup, taken from the saved store or, when nothing is
 * saved, from four default slots. A slot click opens a two-option dialog, and the choice goes to a
 * FloatButtonCallback made with that slot's position. selectItem lets the user pick an app and
 * gives a copy of the slot, with the app's pack added, to the same callback's applyItem.
 */
package com.weltatro.appmanage.ui;

import android.app.AlertDialog;
import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;

import com.huawei.gjservice.R;

import data.ListItem;
import data.TaskList;

import helper.AppHelper;

import listadapter.ItemList;

import storage.ListUtils;

import ua.FloatButtonCallback;

/** The float button's slots of the current group: a slot click picks its app (选择) or edits it (编辑). */
public class ActivityFloatButton extends BaseActivity {
    public Context appContext;
    public final ItemList itemList = new ItemList() {
        @Override
        public void bind(Holder holder, Object item) {
            ListItem slot = (ListItem) item;
            // A slot without pack shows only its name; a slot with one shows the name, two spaces
            // and then the pack.
            holder.text.setText(slot.get("name").asString() + (slot.get("pack") == null ? "" : "  " + slot.get("pack").asString()));
        }
    };
    /** The saved slots, one list per group key. */
    public ListItem store;
    public int currentGroup;

    @Override
    public int getLayoutId() {
        return R.layout.activity_float_button;
    }

    @Override
    public void initView() {
        appContext = getApplicationContext();
        store = (ListItem) ListUtils.read(this, ListUtils.FLOAT_BUTTON_FILE);
        // A null read means nothing is saved yet; the defaults are built only in memory here and
        // are not written.
        if (store == null) {
            store = new ListItem();
            TaskList slots = new TaskList();
            for (int i = 1; i <= 4; i++) {
                ListItem slot = new ListItem();
                slot.put("name", "按钮" + i);
                slots.add(slot);
            }
            // currentGroup is never assigned in this class, so it is 0 and the defaults go under
            // the key "0", the same key that is read just below.
            store.putList(String.valueOf(currentGroup), slots);
        }
        itemList.setItems(store.getList(String.valueOf(currentGroup)).elements);
        itemList.itemClickListener = (view, position) -> new AlertDialog.Builder(this)
                .setItems(new String[]{"选择", "编辑"}, (dialog, which) -> new FloatButtonCallback(this, position).onOptionChosen(which)).show();
        RecyclerView list = findViewById(R.id.v_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(itemList);
    }

    /** Lets the user pick the app that the slot opens; saved like an edit. */
    public void selectItem(int position) {
        AppHelper.pickApp(this, app -> {
            ListItem slot = new ListItem();
            // The members are copied into a new item, so the listed slot itself is not changed
            // here; only the copy gets the picked pack.
            slot.members.putAll(((ListItem) itemList.getItem(position)).members);
            slot.put("pack", app.pack);
            new FloatButtonCallback(this, position).applyItem(slot);
        });
    }
}
