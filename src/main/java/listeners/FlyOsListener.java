/*
 * Sends clicks on ActivityKeymapFlyOS18 to Mappings; its save step writes through
 * saveXingyuanConfig, the same file the trigger-time settings page writes.
 */
package listeners;

import android.view.View;

import com.weltatro.appmanage.ui.ActivityKeymapFlyOS18;

import listadapter.OnItemClick;

import storage.ListUtils;

/** The Xingyuan Fly mapping page: 0 a menu click, 1 a mapping click. */
public final class FlyOsListener implements OnItemClick {
    public final ActivityKeymapFlyOS18 page;
    public final int kind;

    public FlyOsListener(ActivityKeymapFlyOS18 page, int kind) {
        this.page = page;
        this.kind = kind;
    }

    @Override
    public void onItemClick(View view, int position) {
        Runnable save = () -> Mappings.save(page, page.config, page.mapAdapter, ListUtils::saveXingyuanConfig);
        if (kind == 1) {
            Mappings.editOrDelete(page, page.config, position, save);
        } else {
            // Any kind other than 1 reads position as a menu entry; add is null, so 添加映射 opens
            // KeyEditDialog.
            Mappings.menu(page, (String) page.menuAdapter.getItem(position), page.config, save, null,
                    "打开开关后，按下映射的按键即打开所选的应用。设置：按键双击、长按的触发时间。");
        }
    }
}
