/*
 * Both list buttons change the whitelist, then rebuild every row's check from it, save the config
 * once and redraw.
 */
package callbacks;

import android.view.View;

import adapters.AppItem;

import com.weltatro.appmanage.ui.ActivityCleanMemoryWhitelist;

import config.ConfigHolder;

/** The whitelist page's buttons: 0 return, 1 clear the whitelist, 2 add every system app. */
public final class WhitelistClick implements View.OnClickListener {
    public final ActivityCleanMemoryWhitelist page;
    public final int kind;

    public WhitelistClick(ActivityCleanMemoryWhitelist page, int kind) {
        this.page = page;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 0) {
            page.finish();
            return;
        }
        ConfigHolder config = ConfigHolder.config;
        // Clearing first means the loop then unchecks every row.
        if (kind == 1) config.memoryWhitelist.clear();
        for (Object item : page.adapter.items) {
            AppItem app = (AppItem) item;
            // Only adds: apps already whitelisted stay, so a user app checked before remains
            // checked.
            if (kind == 2 && app.isSystem) config.memoryWhitelist.add(app.pack);
            app.selected = config.memoryWhitelist.contains(app.pack);
        }
        // Saved once after the loop, for both buttons.
        config.save();
        page.adapter.notifyDataSetChanged();
    }
}
