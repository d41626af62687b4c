/*
 * Handles menu clicks, mapping clicks and menu focus for ActivityKeymapAiOnY and hands the work to
 * Mappings, with a save step that writes the config through saveAiOnYConfig and refreshes
 * mapAdapter.
 */
package listeners;

import android.view.View;

import com.weltatro.appmanage.ui.ActivityKeymapAiOnY;

import listadapter.OnItemClick;
import listadapter.OnItemFocus;

import storage.ListUtils;

/** The GAC mapping page: 0 a menu click, 1 the focused menu entry shows as selected, 2 a mapping click. */
public final class AiOnYListener implements OnItemClick, OnItemFocus {
    public final ActivityKeymapAiOnY page;
    public final int kind;

    public AiOnYListener(ActivityKeymapAiOnY page, int kind) {
        this.page = page;
        this.kind = kind;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Built on every click, so it always uses the page's current config and adapter.
        Runnable save = () -> Mappings.save(page, page.config, page.mapAdapter, ListUtils::saveAiOnYConfig);
        if (kind == 2) {
            Mappings.editOrDelete(page, page.config, position, save);
        } else {
            // Any kind but 2, including 1, is treated as a menu click; null for add makes 添加映射
            // open KeyEditDialog.
            Mappings.menu(page, (String) page.menuAdapter.getItem(position), page.config, save, null,
                    "打开开关后，按下映射的按键即打开所选的应用。添加映射：输入按键码并选择应用；点击映射可编辑或删除。");
        }
    }

    @Override
    public void onItemFocus(View view, int position, boolean hasFocus) {
        // Selection follows focus, so the entry a D-pad user is on is drawn as selected.
        view.setSelected(hasFocus);
    }
}
