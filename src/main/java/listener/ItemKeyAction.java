/*
 * Click handler for app rows on two settings pages, with kind choosing the page; page must be the
 * matching activity or the cast throws. Each click flips the app's membership in a setting held by
 * the shared config, saves the config and refreshes only that row. Kind 18 keeps a comma-wrapped
 * string of app names; kind 19 keeps a collection of package names.
 */
package listener;

import android.view.View;

import adapters.AppItem;

import com.weltatro.appmanage.ui.ActivityAutoClickUsbSet;
import com.weltatro.appmanage.ui.ActivityCleanMemoryWhitelist;

import config.ConfigHolder;

import helper.AppHelper;

import listadapter.OnItemClick;

/**
 * An app click adds it to or removes it from 18: the USB auto-click apps, 19: the memory-clean
 * whitelist; saved and marked.
 */
public final class ItemKeyAction implements OnItemClick {
    public final int kind;
    public final Object page;

    public ItemKeyAction(int kind, Object page) {
        this.kind = kind;
        this.page = page;
    }

    @Override
    public void onItemClick(View view, int position) {
        switch (kind) {
            case 18:
                ActivityAutoClickUsbSet usb = (ActivityAutoClickUsbSet) page;
                AppItem app = (AppItem) usb.adapter.getItem(position);
                ConfigHolder config = ConfigHolder.config;
                // The new state comes from the stored string, not the row: selected becomes true
                // when ",name," is not found in autoClickUsbApps.
                app.selected = !AppHelper.containsJoined(new StringBuilder(","), app.name, ",", config.autoClickUsbApps);
                if (app.selected) {
                    // An empty string becomes "," first so every name stays wrapped: "" plus a
                    // gives ",a,", then b gives ",a,b,".
                    config.autoClickUsbApps = (config.autoClickUsbApps.isEmpty() ? "," : config.autoClickUsbApps) + app.name + ",";
                } else {
                    // Replacing ",a," with "," keeps the wrapping: ",a,b," becomes ",b,".
                    config.autoClickUsbApps = config.autoClickUsbApps.replace("," + app.name + ",", ",");
                }
                config.save();
                usb.adapter.notifyItemChanged(position);
                break;
            case 19:
                ActivityCleanMemoryWhitelist whitelist = (ActivityCleanMemoryWhitelist) page;
                AppItem item = (AppItem) whitelist.adapter.getItem(position);
                // Here the row's own flag decides, and it is flipped before the whitelist is
                // changed to match it.
                item.selected = !item.selected;
                if (item.selected) {
                    ConfigHolder.config.memoryWhitelist.add(item.pack);
                } else {
                    ConfigHolder.config.memoryWhitelist.remove(item.pack);
                }
                ConfigHolder.config.save();
                whitelist.adapter.notifyItemChanged(position);
                break;
        }
    }
}
