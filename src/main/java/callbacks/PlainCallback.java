/*
 * One class fills two roles by where it is passed: a permission result callback that only warns on
 * refusal, and a Callable listing every installed app with its system flag and whitelist mark.
 */
package callbacks;

import adapters.AppItem;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.toast.Toaster;
import com.weltatro.appmanage.base.AppStart;

import config.ConfigHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** 0: the answer to the boot tasks' notification listener request; 1: the installed apps, marked when whitelisted. */
public final class PlainCallback implements OnPermissionCallback, Callable<List<AppItem>> {
    public final int kind;

    public PlainCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onResult(boolean allGranted) {
        if (!allGranted) {
            Toaster.show("授权失败，将无法实现开机自动执行任务");
        }
    }

    @Override
    public List<AppItem> call() {
        PackageManager pm = AppStart.app.getPackageManager();
        List<AppItem> apps = new ArrayList<>();
        // Flags 0 gives every installed app; each label is loaded from the package manager one at
        // a time.
        for (ApplicationInfo app : pm.getInstalledApplications(0)) {
            apps.add(new AppItem(String.valueOf(app.loadLabel(pm)), app.packageName,
                    (app.flags & ApplicationInfo.FLAG_SYSTEM) != 0, ConfigHolder.config.memoryWhitelist.contains(app.packageName)));
        }
        return apps;
    }
}
