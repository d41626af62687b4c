/*
 * Robolectric tests of the automation hub and the USB auto-click page. They drive real activities
 * and check the effects: started intents, labels, secure settings and stored preferences. Pages
 * supplies helpers to read the latest toast, add apps and wait on a condition. hub() builds a
 * fresh activity each time, so its feature list reflects any packages installed since the previous
 * call.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.hardware.usb.UsbManager;
import android.provider.Settings;
import android.widget.ImageView;

import adapters.AppItem;
import adapters.FeatureItem;

import com.huawei.gjservice.R;
import com.weltatro.appmanage.carsdk.CarModelChecker;
import com.weltatro.appmanage.service.AccService;
import com.weltatro.appmanage.ui.ActivityAutoClickUsbSet;
import com.weltatro.appmanage.ui.ActivityAutomation;
import com.weltatro.appmanage.ui.ActivityKeyMapNissan;

import config.ConfigHolder;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import vehicle.SteeringKeySdk;

@RunWith(RobolectricTestRunner.class)
public class AutomationTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private ActivityAutomation hub() {
        return Robolectric.buildActivity(ActivityAutomation.class).setup().get();
    }

    @Test
    public void hubListsFeaturesAndOpensTheirPages() {
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", "com.huawei.gjservice/s");
        assertEquals(10, hub().featureAdapter.getItemCount());
        assertNull(Pages.toast());
        // Installing these two packages makes the hub offer two more features, 12 instead of 10.
        for (String pack : new String[]{CarModelChecker.PACKAGE, SteeringKeySdk.PACKAGE}) {
            PackageInfo info = new PackageInfo();
            info.packageName = pack;
            shadowOf(app.getPackageManager()).installPackage(info);
        }
        ActivityAutomation page = hub();
        assertEquals(12, page.featureAdapter.getItemCount());
        assertTrue(((FeatureItem) page.featureAdapter.getItem(1)).text.startsWith("捷途"));
        // Item 0 must start an activity of the class checked below, while item 6 starts nothing
        // and only shows the 待开发 toast.
        page.featureAdapter.onItemListener.onItemClick(null, 0);
        assertEquals(ActivityKeyMapNissan.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        page.featureAdapter.onItemListener.onItemClick(null, 6);
        assertNull(shadowOf(page).getNextStartedActivity());
        assertEquals("待开发", Pages.toast());
    }

    @Test
    public void masterSwitchEnablesTheServiceWhenAllowed() throws Exception {
        // With this permission granted, the switch is expected to turn the service on directly:
        // the label moves from 正在启动中 to 服务运行中, and no settings page is opened for a result.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_SECURE_SETTINGS);
        ActivityAutomation page = hub();
        page.startButton.performClick();
        assertEquals("正在启动中", page.startLabel.getText().toString());
        Pages.idleUntil(() -> page.startLabel.getText().toString().equals("服务运行中"));
        // The setting was empty before, so it holds just the one component, with no colon.
        assertEquals("com.huawei.gjservice/com.weltatro.appmanage.service.AccService",
                Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES));
        assertNull(shadowOf(page).getNextStartedActivityForResult());
    }

    @Test
    public void masterSwitchWithoutPermissionOpensTheSettingsOnce() throws Exception {
        ActivityAutomation page = hub();
        ShadowActivity shadow = shadowOf(page);
        page.startButton.performClick();
        // peek leaves the started intent queued, so the get call below still finds it.
        Pages.idleUntil(() -> shadow.peekNextStartedActivityForResult() != null);
        assertEquals("开启服务(总开关)", page.startLabel.getText().toString());
        Intent settings = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, settings.getAction());
        // After the settings page comes back cancelled, the hub must not open it again; only the
        // v_btn_set button opens it.
        shadow.receiveResult(settings, Activity.RESULT_CANCELED, null);
        Pages.idleUntil(() -> !page.startLabel.getText().toString().equals("正在启动中"));
        assertNull(shadow.getNextStartedActivityForResult());
        page.findViewById(R.id.v_btn_set).performClick();
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadow.getNextStartedActivityForResult().intent.getAction());

        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, AccService.class);
        // Once AccService is listed as running and the page's broadcast is sent, the test expects
        // the label to turn to 服务运行中.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
        app.sendBroadcast(new Intent(app.getPackageName() + ".BROADCAST_TO_ACTIVITY"));
        Pages.idleUntil(() -> page.startLabel.getText().toString().equals("服务运行中"));
    }

    @Test
    public void usbAutoClickSwitchAndApps() {
        // Both apps answer USB_DEVICE_ATTACHED, and the asserts below take 相机 as item 0 and U盘 as
        // item 1.
        Pages.addApp("com.example.cam", "相机", new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED));
        Pages.addApp("com.example.disk", "U盘", new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED));
        // The stored list holds app names wrapped in commas, so ,U盘, marks item 1 as selected when
        // the page opens.
        ConfigHolder.config.autoClickUsbApps = ",U盘,";
        ActivityAutoClickUsbSet page = Robolectric.buildActivity(ActivityAutoClickUsbSet.class).setup().get();
        assertTrue(((AppItem) page.adapter.getItem(1)).selected);
        // The check button turns the autoClickUsb preference on and shows the checked icon.
        page.findViewById(R.id.v_btn_check).performClick();
        assertTrue(ConfigHolder.config.prefs.getBoolean("autoClickUsb", false));
        assertEquals(R.drawable.tp_check1, shadowOf(((ImageView) page.findViewById(R.id.v_btn_check_ico)).getDrawable()).getCreatedFromResId());
        // Clicking item 0 selects 相机 and clicking item 1 deselects U盘, which leaves ,相机, in the
        // preferences.
        page.adapter.onItemListener.onItemClick(null, 0);
        page.adapter.onItemListener.onItemClick(null, 1);
        assertEquals(",相机,", ConfigHolder.config.prefs.getString("autoClickUsbApps", null));
        assertFalse(((AppItem) page.adapter.getItem(1)).selected);
    }
}
