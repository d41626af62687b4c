/*
 * Puts the mapping a MappingDialog returns into the page's "keys" list, appending when index is -1
 * and replacing in place otherwise. It then writes the whole config to its file, reloads the
 * page's list and sends the UP_KEYMAP_NISSAN action through Notifier.
 */
package handlers;

import com.weltatro.appmanage.ui.ActivityKeyMapNissan;

import data.ListItem;
import data.TaskList;

import storage.ListUtils;

import tasks.Notifier;

import widgets.MappingDialog;

/** Puts an edited Nissan mapping in place (index -1 appends), saves, shows and sends it. */
public final class KeyEditCallback implements MappingDialog.Callback {
    public final int index;
    public final int kind;
    public final ActivityKeyMapNissan page;

    public KeyEditCallback(int index, int kind, ActivityKeyMapNissan page) {
        this.index = index;
        this.kind = kind;
        this.page = page;
    }

    @Override
    public void onMapped(ListItem mapping) {
        TaskList keys = page.keyConfig.getList("keys");
        if (index == -1) {
            keys.add(mapping);
        } else {
            // Any index other than -1 must be a valid position in keys; it is passed to replace
            // without a check.
            keys.replace(index, mapping);
        }
        ListUtils.saveNissanConfig(page, page.keyConfig);
        page.loadKeys();
        Notifier.sendAction(page, "UP_KEYMAP_NISSAN");
    }
}
