/*
 * Adds StartService's component name to the enabled_notification_listeners secure setting through
 * SystemCheck.enable when run.
 */
package handlers;

import android.content.ComponentName;

import com.weltatro.appmanage.service.StartService;
import com.weltatro.appmanage.ui.ActivityBootStartTask;

import support.SystemCheck;

/** 23: grants the boot task service its notification listener access. */
public final class ActivityTask implements Runnable {
    public final int kind;
    public final ActivityBootStartTask page;

    public ActivityTask(int kind, ActivityBootStartTask page) {
        this.kind = kind;
        this.page = page;
    }

    @Override
    public void run() {
        // flattenToString gives the package/class form that this setting stores.
        SystemCheck.enable(page.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(page, StartService.class).flattenToString());
    }
}
