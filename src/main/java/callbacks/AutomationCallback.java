/*
 * Each method does one fixed job, so what an instance does depends on the role it is registered
 * for: background enabling, the return from settings, or the feature list's clicks.
 */
package callbacks;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import adapters.FeatureItem;

import com.weltatro.appmanage.service.AccService;
import com.weltatro.appmanage.ui.ActivityAutomation;
import com.weltatro.appmanage.util.AppUtils;

import java.util.concurrent.Callable;

import listadapter.OnItemClick;

import support.SystemCheck;

/**
 * The automation page: 0 enables the automation service when the app may write secure settings,
 * and tells whether it is enabled; 1 the return from the accessibility settings; 2 a feature click
 * opens that feature's page.
 */
public final class AutomationCallback implements Callable<Boolean>, ActivityResultCallback<ActivityResult>, OnItemClick {
    /** The pages of the features, by the start of their text. */
    public static final String[][] PAGES = {{"捷途", "ActivityKeymapJieT"}, {"吉利星愿", "ActivityKeymapFlyOS18"},
            {"日志映射", "ActivityKeyMapLogcatSet"}, {"悬浮按钮", "ActivityFloatButton"},
            {"自动点击", "ActivityAutoClickUsbSet"}, {"日产", "ActivityKeyMapNissan"}};

    public final ActivityAutomation page;
    public final int kind;

    public AutomationCallback(ActivityAutomation page, int kind) {
        this.page = page;
        this.kind = kind;
    }

    @Override
    public Boolean call() {
        ContentResolver resolver = page.getContentResolver();
        // SystemCheck.enable gets the secure setting key and this app's service as a flattened
        // component name; its answer becomes the result.
        boolean enabled = SystemCheck.enable(resolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                new ComponentName(page, AccService.class).flattenToString());
        // The master accessibility switch is set to 1 only when the service entry is enabled and
        // silent granting is possible; otherwise only the flag is returned.
        if (enabled && SystemCheck.canGrantSilently()) {
            Settings.Secure.putInt(resolver, Settings.Secure.ACCESSIBILITY_ENABLED, 1);
        }
        return enabled;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // Returning from settings starts the service with true, while the start button passes
        // false.
        page.startService(true);
    }

    @Override
    public void onItemClick(View view, int position) {
        String text = ((FeatureItem) page.featureAdapter.getItem(position)).text;
        // Rows of PAGES are tried in order and the first prefix that matches wins, e.g. text
        // beginning 日志映射 opens ActivityKeyMapLogcatSet; no match shows a tip.
        for (String[] feature : PAGES) {
            if (text.startsWith(feature[0])) {
                // The activity is named by string, so it must exist under
                // com.weltatro.appmanage.ui with exactly that class name.
                page.startActivity(new Intent().setClassName(page, "com.weltatro.appmanage.ui." + feature[1]));
                return;
            }
        }
        AppUtils.showTip(page, "待开发");
    }
}
