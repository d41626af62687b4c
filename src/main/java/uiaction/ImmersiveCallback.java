/*
 * Reads and rewrites the global policy_control string to choose each app's immersive mode, and
 * lists the launchable apps for the page. Kind 1 stores the clicked app's row in page.currentMode
 * and opens the mode popup. Kind 0 then uses that row to rewrite the policy, kind 3 switches tabs,
 * and the Callable side supplies the app list.
 */
package uiaction;

import adapters.AppItem;

import android.provider.Settings;
import android.view.View;

import com.weltatro.appmanage.db.AppBean;
import com.weltatro.appmanage.ui.ActivityImmersive;

import helper.AppHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import listadapter.OnItemClick;

/**
 * The immersive page, over the global setting policy_control ("immersive.full=a,b:immersive.status=c"):
 * 0 the popup's pick (默认, 全屏, 隐藏状态栏, 隐藏导航栏) sets the clicked app's mode, 1 an app click,
 * 2 lists the launchable apps, 3 a mode tab click.
 */
public final class ImmersiveCallback implements OnItemClick, Callable<List<AppItem>> {
    public static final String[] KEYS = {"immersive.full=", "immersive.status=", "immersive.navigation="};
    /** The mode tab of each key: 全屏模式, 隐藏状态栏, 隐藏导航栏. */
    public static final int[] TABS = {1, 3, 4};
    public static final String[] DESCRIPTIONS = {"应用按系统默认显示", "隐藏状态栏和导航栏", "隐藏了状态栏或导航栏的应用",
            "只隐藏状态栏", "只隐藏导航栏"};

    public final ActivityImmersive page;
    public final int kind;

    public ImmersiveCallback(ActivityImmersive page, int kind) {
        this.page = page;
        this.kind = kind;
    }

    /**
     * Returns the comma-separated packages after the first part that starts with key.
     * String.valueOf turns a null policy into the text null, which matches no key, so an empty
     * list comes back. Arrays.asList gives a list that cannot grow or shrink, which is why
     * onItemClick copies it.
     */
    static List<String> packs(String policy, String key) {
        for (String part : String.valueOf(policy).split(":")) {
            if (part.startsWith(key)) return Arrays.asList(part.substring(key.length()).split(","));
        }
        return new ArrayList<>();
    }

    /** The mode tab that the app is in: 0 when the policy names it nowhere. */
    public static int mode(String policy, String pack) {
        for (int i = 0; i < KEYS.length; i++) {
            // Example: with immersive.full=a,b:immersive.status=c, package c matches KEYS[1] and
            // gets tab 3.
            if (packs(policy, KEYS[i]).contains(pack)) return TABS[i];
        }
        return 0;
    }

    @Override
    public List<AppItem> call() {
        List<AppItem> apps = new ArrayList<>();
        for (AppBean app : AppHelper.launchableApps(page)) {
            apps.add(new AppItem(app.name, app.pack, app.isSystem, false));
        }
        return apps;
    }

    @Override
    public void onItemClick(View view, int position) {
        switch (kind) {
            case 0:
                // Despite its name, currentMode here holds the app row saved by the kind 1 click.
                String pack = ((AppItem) page.appAdapter.getItem(page.currentMode)).pack;
                String policy = Settings.Global.getString(page.getContentResolver(), "policy_control");
                StringBuilder out = new StringBuilder();
                for (int i = 0; i < KEYS.length; i++) {
                    List<String> packs = new ArrayList<>(packs(policy, KEYS[i]));
                    packs.remove(pack);
                    // Popup position 0 adds the app nowhere, so it only drops out of every list;
                    // positions 1 to 3 add it under KEYS[0] to KEYS[2].
                    if (position == i + 1) packs.add(pack);
                    // The policy is rebuilt in KEYS order, keys left empty are dropped, and parts
                    // that start with none of KEYS are not written back. Example:
                    // immersive.full=a,b with b given position 3 becomes
                    // immersive.full=a:immersive.navigation=b.
                    if (!packs.isEmpty()) out.append(out.length() > 0 ? ":" : "").append(KEYS[i]).append(String.join(",", packs));
                }
                Settings.Global.putString(page.getContentResolver(), "policy_control", out.toString());
                page.searchApps("");
                break;
            case 1:
                page.currentMode = position;
                page.modeMenu.show();
                break;
            case 3:
                page.modeIndex = position;
                page.titleView.setText(((adapter.TitleItem) page.gnAdapter.getItem(position)).title);
                // position indexes DESCRIPTIONS directly, so tabs 0 to 4 must line up with it.
                page.descView.setText(DESCRIPTIONS[position]);
                page.searchApps("");
                break;
        }
    }
}
