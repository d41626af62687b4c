import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.gjservice.R;
import com.weltatro.appmanage.ui.ActivityKeyMapLogcatSet;
import com.weltatro.appmanage.ui.ActivityKeyMapNissanSet;
import com.weltatro.appmanage.ui.ActivityKeyMapXingyuanSet;
import com.weltatro.appmanage.util.AppSettings;

import data.ListItem;
import data.TaskList;

import keymap.ConfigHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSystemProperties;

import storage.ListUtils;

@RunWith(RobolectricTestRunner.class)
public class KeyMapSettingsTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedPreferences keymap = app.getSharedPreferences("keymap", Context.MODE_PRIVATE);

    @Test
    public void logcatSettingsShowLevelsSaveChoicesAndInterval() throws Exception {
        ShadowSystemProperties.override("persist.log.tag", "D");
        ActivityController<ActivityKeyMapLogcatSet> controller = Robolectric.buildActivity(ActivityKeyMapLogcatSet.class).setup();
        ActivityKeyMapLogcatSet page = controller.get();
        Pages.idleUntil(() -> page.logLevelText.getText().toString().equals("D"));
        TextView levelName = page.findViewById(R.id.v_level_name);
        assertEquals("INFO", levelName.getText().toString());
        assertEquals(3, page.settingsAdapter.getItemCount());

        page.findViewById(R.id.v_level).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("DEBUG", levelName.getText().toString());
        assertEquals(3, keymap.getInt("KeyMapLogLevel", 0));

        RecyclerView options = page.findViewById(R.id.v_list);
        options.getChildAt(0).performClick();
        assertTrue(AppSettings.instance.specialListenMode);
        assertTrue(app.getSharedPreferences("app_settings", Context.MODE_PRIVATE).getBoolean("specialListenMode", false));
        options.getChildAt(2).performClick();
        assertTrue(keymap.getBoolean("KeyMapStopOnScreenOff", false));

        page.intervalInput.setText("500");
        controller.pause().stop().destroy();
        assertEquals(500, keymap.getInt("KeyMapLogcatInterval", 0));
        assertTrue(Pages.broadcasts().contains("UP_KEYMAP_LOGCAT"));
    }

    @Test
    public void logcatIntervalZeroSaves300AndNonNumberNothing() {
        ConfigHolder.instance.logcatInterval = 500;
        ActivityController<ActivityKeyMapLogcatSet> controller = Robolectric.buildActivity(ActivityKeyMapLogcatSet.class).setup();
        controller.get().intervalInput.setText("0");
        controller.pause().stop().destroy();
        assertEquals(300, keymap.getInt("KeyMapLogcatInterval", 0));

        ConfigHolder.instance.logcatInterval = 500;
        controller = Robolectric.buildActivity(ActivityKeyMapLogcatSet.class).setup();
        controller.get().intervalInput.setText("abc");
        controller.pause().stop().destroy();
        assertEquals(300, keymap.getInt("KeyMapLogcatInterval", 0));
        assertEquals(1, Pages.broadcasts().size());
    }

    @Test
    public void nissanIntervalSavesAndBroadcastsOnlyWhenChanged() throws Exception {
        ActivityController<ActivityKeyMapNissanSet> controller = Robolectric.buildActivity(ActivityKeyMapNissanSet.class).setup();
        assertEquals("300", controller.get().intervalInput.getText().toString());
        controller.get().intervalInput.setText("450");
        controller.get().findViewById(R.id.v_btn_return).performClick();
        controller.pause().stop().destroy();
        assertEquals(450, ListUtils.getNissanConfig(app).get("intervalTime").asInt());
        assertEquals(450, keymap.getInt("KeyMapAccInterval", 0));
        assertEquals(1, Pages.broadcasts().size());
        assertEquals("UP_KEYMAP_NISSAN", Pages.broadcasts().get(0));

        controller = Robolectric.buildActivity(ActivityKeyMapNissanSet.class).setup();
        assertEquals("450", controller.get().intervalInput.getText().toString());
        controller.pause().stop().destroy();
        assertEquals(1, Pages.broadcasts().size());
    }

    @Test
    public void xingyuanTimesShowDefaultsAndSaveOnReturn() throws Exception {
        ListItem config = new ListItem();
        config.putBoolean("isOn", true);
        config.putList("maps", new TaskList());
        ListUtils.saveXingyuanConfig(app, config);
        ActivityKeyMapXingyuanSet page = Robolectric.buildActivity(ActivityKeyMapXingyuanSet.class).setup().get();
        assertEquals("500", page.doubleTriggerInput.getText().toString());
        assertEquals("300", page.longTriggerInput.getText().toString());

        page.doubleTriggerInput.setText("abc");
        page.findViewById(R.id.v_btn_return).performClick();
        assertFalse(page.isFinishing());
        page.doubleTriggerInput.setText("650");
        page.longTriggerInput.setText("900");
        page.findViewById(R.id.v_btn_return).performClick();
        assertTrue(page.isFinishing());
        assertEquals("{\"isOn\":true,\"maps\":[],\"triggerTime_double\":650,\"triggerTime_long\":900}",
                ListUtils.readText(app.getFileStreamPath(ListUtils.XINGYUAN_FILE)));

        page = Robolectric.buildActivity(ActivityKeyMapXingyuanSet.class).setup().get();
        assertEquals("650", page.doubleTriggerInput.getText().toString());
        assertEquals("900", page.longTriggerInput.getText().toString());
    }
}
