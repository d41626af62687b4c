/*
 * Shared logic for the key-map pages that keep their entries in a config "maps" list. Each change
 * edits that list in place and then runs the page's save step, which writes the file and reloads
 * the adapter from the list, so the list stays the one source of what the page shows. Menu entries
 * are matched by their exact text.
 */
package listeners;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import adapters.KeyMapAdapter;

import base.BaseActivity;

import com.weltatro.appmanage.ui.ActivityKeyMapXingyuanSet;
import com.weltatro.appmanage.util.AppUtils;

import data.ListItem;

import java.util.ArrayList;
import java.util.function.BiConsumer;

import widgets.KeyEditDialog;

/** What the mapping pages (GAC, Xingyuan Fly, JieT) share: their menu, edit or delete, saving. */
final class Mappings {
    /** Saves the config and shows its mappings again. */
    static void save(BaseActivity page, ListItem config, KeyMapAdapter adapter, BiConsumer<Context, ListItem> saver) {
        saver.accept(page, config);
        // The adapter gets a copy of the elements, so later edits to maps don't change its rows
        // until the next save.
        adapter.replaceAll(new ArrayList<>(config.getList("maps").elements));
    }

    /** Acts on the menu entry: 返回, 添加映射 (add, or a KeyEditDialog when add is null), 清空, 设置, 说明. */
    static void menu(BaseActivity page, String entry, ListItem config, Runnable save, Runnable add, String help) {
        switch (entry) {
            case "返回":
                page.finish();
                break;
            case "添加映射":
                if (add != null) {
                    add.run();
                    break;
                }
                // Index -1 marks a new mapping; the callback appends it.
                new KeyEditDialog(page, page, config, -1, mapping -> {
                    config.getList("maps").add(mapping);
                    save.run();
                }).show();
                break;
            case "清空":
                // Cleared in place, so the config keeps the same list object.
                config.getList("maps").elements.clear();
                save.run();
                break;
            case "设置":
                page.startActivity(new Intent(page, ActivityKeyMapXingyuanSet.class));
                break;
            // Any entry not matched above, including 说明, shows the help text.
            default:
                AppUtils.showHelp(page, help);
        }
    }

    /** Offers to edit or delete the mapping at position; save runs after either. */
    static void editOrDelete(BaseActivity page, ListItem config, int position, Runnable save) {
        new AlertDialog.Builder(page).setItems(new String[]{"编辑", "删除"}, (dialog, which) -> {
            if (which == 0) {
                new KeyEditDialog(page, page, config, position, mapping -> {
                    // position is the one captured when the dialog opened; maps must not have
                    // changed since, or a different mapping is replaced.
                    config.getList("maps").replace(position, mapping);
                    save.run();
                }).show();
            } else {
                config.getList("maps").remove(position);
                save.run();
            }
        }).show();
    }
}
