/*
 * Takes the user through editing a key mapping in two dialogs: a number dialog for key1, then
 * MappingDialog to pick the app. Only the finished item reaches the callback, and if either step
 * is cancelled nothing is handed on.
 */
package widgets;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.InputType;
import android.widget.EditText;

import com.hjq.toast.Toaster;

import data.ListItem;
import data.Task;
import data.TaskList;

import java.util.function.IntConsumer;

/** Asks for a mapping's key code, then its app; the copy (new when index is -1) goes to the callback. */
public final class KeyEditDialog {
    public final Activity activity;
    public final ListItem config;
    public final int index;
    public final MappingDialog.Callback callback;

    public KeyEditDialog(Activity activity, Context context, ListItem config, int index, MappingDialog.Callback callback) {
        this.activity = activity;
        this.config = config;
        this.index = index;
        this.callback = callback;
    }

    public void show() {
        ListItem mapping = new ListItem();
        if (index >= 0) {
            // the Nissan config lists its mappings under keys, the others under maps
            TaskList list = config.getList("keys") != null ? config.getList("keys") : config.getList("maps");
            // The existing entries are put into the new item, so the edits below change this item
            // and not the entry in the config's list.
            mapping.members.putAll(list.get(index).asListItem().members);
        }
        Task key = mapping.get("key1");
        // When there is no key1 yet, the field starts empty.
        askNumber(activity, "按键码", key == null ? "" : key.asString(), code -> {
            mapping.putInt("key1", code);
            new MappingDialog(activity, activity, mapping, callback).show();
        });
    }

    /** Asks for a number; a text that is no number is refused. */
    public static void askNumber(Context context, String title, String current, IntConsumer then) {
        EditText input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setText(current);
        new AlertDialog.Builder(context).setTitle(title).setView(input).setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    int code;
                    try {
                        // An empty field and a number past the int range, such as 99999999999,
                        // both throw here. The number input type offers no minus sign, so negative
                        // codes cannot be typed.
                        code = Integer.parseInt(input.getText().toString());
                    } catch (NumberFormatException e) {
                        Toaster.show("请输入数字");
                        // The positive button closes the dialog either way, so after the toast the
                        // user has to start over.
                        return;
                    }
                    then.accept(code);
                }).show();
    }
}
