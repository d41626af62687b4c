/*
 * Static helpers over PackageManager: checking whether a package is installed, building AppBean
 * records (label, package, system flag), listing launchable apps and letting the user pick one
 * from a dialog. It also has TaskList field accessors and a test for membership in a joined
 * string.
 */
package helper;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.weltatro.appmanage.base.AppStart;
import com.weltatro.appmanage.db.AppBean;

import data.TaskList;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public final class AppHelper {
    /**
     * Returns true when getPackageInfo finds the package; the NameNotFoundException it throws
     * otherwise is the only not-installed signal.
     */
    public static boolean isInstalled(Context context, String pack) {
        try {
            context.getPackageManager().getPackageInfo(pack, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Uses the application-wide context AppStart.app, not a caller's, so that must be set before
     * the first call; returns null for a package that is not installed.
     */
    public static AppBean getAppBean(String pack) {
        PackageManager pm = AppStart.app.getPackageManager();
        try {
            ApplicationInfo app = pm.getApplicationInfo(pack, 0);
            // The system flag is true when FLAG_SYSTEM is among the application's flags.
            return new AppBean(String.valueOf(app.loadLabel(pm)), pack, (app.flags & ApplicationInfo.FLAG_SYSTEM) != 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** Whether the list (",a,b,") holds name: sb, which holds the separator, gets name and sep. */
    public static boolean containsJoined(StringBuilder sb, String name, String sep, String list) {
        // Example: sb holding "," with name "a" and sep "," tests for ",a," and finds it in
        // ",a,b,", while name "ab" tests ",ab," and misses. The builder is changed by the call, so
        // each test needs a fresh one.
        return list != null && list.contains(sb.append(name).append(sep));
    }

    /**
     * Reads the i-th element as a ListItem; an i out of range throws.
     */
    public static String getItemField(TaskList list, int i, String field) {
        return list.get(i).asListItem().get(field).asString();
    }

    public static int getInt(TaskList list, int i, String field) {
        return list.get(i).asListItem().get(field).asInt();
    }

    public static List<AppBean> launchableApps(Context context) {
        PackageManager pm = context.getPackageManager();
        List<AppBean> apps = new ArrayList<>();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // Adds one AppBean per launcher activity, so a package with several launcher activities
        // appears more than once, and an entry is null if getAppBean can't find the package.
        for (ResolveInfo info : pm.queryIntentActivities(launcher, 0)) {
            apps.add(getAppBean(info.activityInfo.packageName));
        }
        return apps;
    }

    public static void pickApp(Context context, Consumer<AppBean> then) {
        List<AppBean> apps = launchableApps(context);
        String[] names = new String[apps.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = apps.get(i).name;
        }
        // which is a row index into names, and it lines up with apps because names was filled in
        // the same order.
        new AlertDialog.Builder(context).setTitle("选择应用")
                .setItems(names, (dialog, which) -> then.accept(apps.get(which))).show();
    }
}
