/*
 * Handles the four buttons of ActivityKeyMapNissan by kind. Deleting empties the keys list, then
 * saves, reloads and sends UP_KEYMAP_NISSAN in the same order as KeyEditCallback, so both paths
 * leave the file, the page and Notifier's action in step.
 */
package listeners;

import android.view.View;

import com.weltatro.appmanage.ui.ActivityKeyMapNissan;
import com.weltatro.appmanage.util.AppUtils;

import storage.ListUtils;

import tasks.Notifier;

/** The Nissan page's buttons: 0 return, 1 help, 2 delete all mappings, 3 add one. */
public final class NissanClickListener implements View.OnClickListener {
    public final ActivityKeyMapNissan page;
    public final int kind;

    public NissanClickListener(ActivityKeyMapNissan page, int kind) {
        this.page = page;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                page.finish();
                break;
            case 1:
                AppUtils.showHelp(page, "将方向盘按键映射为打开应用：点击添加，输入按键码并选择应用；点击已有按键可修改。");
                break;
            case 2:
                page.keyConfig.getList("keys").elements.clear();
                ListUtils.saveNissanConfig(page, page.keyConfig);
                page.loadKeys();
                Notifier.sendAction(page, "UP_KEYMAP_NISSAN");
                break;
            case 3:
                // -1 is the same marker KeyEditCallback reads as append.
                page.showKeyEditDialog(-1);
                break;
        }
    }
}
