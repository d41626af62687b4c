/*
 * Shows a dialog whose text field starts with the item's name. OK builds a new ListItem from the
 * item's members and the typed name and passes it to the listener; Cancel does nothing.
 */
package ha;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;

import data.ListItem;

import ea.ItemListener;

/** Edits the name of a float-button slot; a copy with the new name goes to the listener. */
public final class OptionDialog {
    public final Activity activity;
    public final ListItem item;
    public final ItemListener listener;

    public OptionDialog(Activity activity, Context context, ListItem item, ItemListener listener) {
        this.activity = activity;
        this.item = item;
        this.listener = listener;
    }

    public void show() {
        EditText input = new EditText(activity);
        // A slot without a name starts with an empty field.
        input.setText(item.get("name") == null ? "" : item.get("name").asString());
        new AlertDialog.Builder(activity).setTitle("编辑").setView(input).setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    ListItem edited = new ListItem();
                    // putAll copies the entries only: the nested Task values are shared with the
                    // original item, and the original item itself stays unchanged.
                    edited.members.putAll(item.members);
                    edited.put("name", input.getText().toString());
                    listener.applyItem(edited);
                }).show();
    }
}
