/*
 * Finishes an add on ActivityKeymapJieT: tags the mapping with type, appends it to maps, saves the
 * file and appends it to mapAdapter.
 */
package listeners;

import com.weltatro.appmanage.ui.ActivityKeymapJieT;

import data.ListItem;

import storage.ListUtils;

import widgets.MappingDialog;

/** Adds a new JieT mapping of that type to the config, saves it and shows it. */
public final class JieTMappingCallback implements MappingDialog.Callback {
    public final ActivityKeymapJieT page;
    public final int type;
    public final int kind;

    public JieTMappingCallback(ActivityKeymapJieT page, int type, int kind) {
        this.page = page;
        this.type = type;
        this.kind = kind;
    }

    @Override
    public void onMapped(ListItem mapping) {
        mapping.putInt("type", type);
        page.config.getList("maps").add(mapping);
        ListUtils.saveJieTConfig(page, page.config);
        // Only the new row is added; the list is not reloaded from the config.
        page.mapAdapter.add(mapping);
    }
}
