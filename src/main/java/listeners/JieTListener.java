/*
 * Sends clicks on ActivityKeymapJieT to Mappings but adds mappings its own way: it asks for a key
 * code, refuses a code that is mapped already, then lets the page's mapping dialog choose the app.
 */
package listeners;

import android.view.View;

import com.autolink.app.vehiclemanager.data.JieTKeymapType;
import com.weltatro.appmanage.ui.ActivityKeymapJieT;

import data.ListItem;

import listadapter.OnItemClick;

import storage.ListUtils;

import widgets.KeyEditDialog;

/** The JieT mapping page: 0 a menu click, 1 a mapping click. A key that is mapped already is refused. */
public final class JieTListener implements OnItemClick {
    public final ActivityKeymapJieT page;
    public final int kind;

    public JieTListener(ActivityKeymapJieT page, int kind) {
        this.page = page;
        this.kind = kind;
    }

    @Override
    public void onItemClick(View view, int position) {
        Runnable save = () -> Mappings.save(page, page.config, page.mapAdapter, ListUtils::saveJieTConfig);
        if (kind == 1) {
            Mappings.editOrDelete(page, page.config, position, save);
            return;
        }
        // The add step asks for a number, builds a mapping holding it as key1 and opens the page's
        // dialog with the key type; nothing is stored here.
        Runnable add = () -> KeyEditDialog.askNumber(page, "按键码", "", code -> {
            // A duplicate code ends here without any message.
            if (page.hasKeyMapping(code)) return;
            ListItem mapping = new ListItem();
            mapping.putInt("key1", code);
            page.showMappingDialog(mapping, JieTKeymapType.MAP_TYPE_KEY.getValue());
        });
        Mappings.menu(page, (String) page.menuAdapter.getItem(position), page.config, save, add,
                "打开开关后，按下映射的方向盘按键即打开所选的应用。同一按键只能映射一次。");
    }
}
