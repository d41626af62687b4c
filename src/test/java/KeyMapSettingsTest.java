/*
 * Covers the key mapper's settings pages, which save to the keymap SharedPreferences file, to
 * AppSettings and to ListUtils configs, and send broadcasts when values change. Tests fill inputs,
 * then end the activity lifecycle or press return. They check what was saved and which broadcasts
 * went out. The interval tests show that saving happens when the page is torn down, not while
 * typing.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.huawei.gjservice.R;
import com.weltatro.appmanage.ui.ActivityKeyMapLogcatSet;
import com.weltatro.appmanage.ui.ActivityKeyMapNissanSet;
import com.weltatro.appmanage.ui.ActivityKeyMapXingyuanSet;
import com.weltatro.appmanage.util.AppSettings;

import data.ListItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemProperties;

import storage.ListUtils;

@RunWith(RobolectricTestRunner.class)
public class KeyMapSettingsTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedPreferences keymap = app.getSharedPreferences("keymap", Context.MODE_PRIVATE);

    @Test
    public void logcatSettingsShowLevelsAndSaveChoices() throws Exception {
        // Overrides the persist.log.tag system property; the page reads it in the background, so
        // the displayed level is polled.
        ShadowSystemProperties.override("persist.log.tag", "D");
        ActivityKeyMapLogcatSet page = Robolectric.buildActivity(ActivityKeyMapLogcatSet.class).setup().get();
        Pages.idleUntil(() -> page.logLevelText.getText().toString().equals("D"));
        TextView levelName = page.findViewById(R.id.v_level_name);
        // The name starts as INFO; picking option 1 shows DEBUG and stores 3 under KeyMapLogLevel.
        assertEquals("INFO", levelName.getText().toString());
        page.findViewById(R.id.v_level).performClick();
        Pages.pick(1);
        assertEquals("DEBUG", levelName.getText().toString());
        assertEquals(3, keymap.getInt("KeyMapLogLevel", 0));

        // Settings row 0 turns on specialListenMode in AppSettings, and row 2 turns on
        // KeyMapStopOnScreenOff in the keymap file.
        Pages.click(page.settingsList, 0);
        assertTrue(AppSettings.instance.prefs.getBoolean("specialListenMode", false));
        Pages.click(page.settingsList, 2);
        assertTrue(keymap.getBoolean("KeyMapStopOnScreenOff", false));
    }

    @Test
    public void logcatIntervalIsSavedWhenChanged() {
        ActivityController<ActivityKeyMapLogcatSet> controller = Robolectric.buildActivity(ActivityKeyMapLogcatSet.class).setup();
        controller.get().intervalInput.setText("500");
        // The typed interval is stored only when the page is torn down, and that save sends a
        // single UP_KEYMAP_LOGCAT broadcast.
        controller.pause().stop().destroy();
        assertEquals(500, keymap.getInt("KeyMapLogcatInterval", 0));
        assertEquals("[UP_KEYMAP_LOGCAT]", Pages.broadcasts().toString());
    }

    @Test
    public void nissanIntervalIsSavedAndSentOnlyWhenChanged() {
        // Two page instances receive the same value; the single UP_KEYMAP_NISSAN broadcast shows
        // the second teardown, seeing no change, sends nothing.
        for (String interval : new String[]{"450", "450"}) {
            ActivityController<ActivityKeyMapNissanSet> controller = Robolectric.buildActivity(ActivityKeyMapNissanSet.class).setup();
            controller.get().intervalInput.setText(interval);
            controller.pause().stop().destroy();
        }
        // The value is stored in both places, the page config and the keymap preferences.
        assertEquals(450, ListUtils.getNissanConfig(app).get("intervalTime").asInt());
        assertEquals(450, keymap.getInt("KeyMapAccInterval", 0));
        assertEquals("[UP_KEYMAP_NISSAN]", Pages.broadcasts().toString());
    }

    @Test
    public void xingyuanTimesShowDefaultsAndSaveOnReturn() throws Exception {
        // A config holding only isOn makes the page fall back to 500 for the double trigger and
        // 300 for the long trigger.
        ListUtils.saveXingyuanConfig(app, (ListItem) ListUtils.parse("{\"isOn\":true}"));
        ActivityKeyMapXingyuanSet page = Robolectric.buildActivity(ActivityKeyMapXingyuanSet.class).setup().get();
        assertEquals("500", page.doubleTriggerInput.getText().toString());
        assertEquals("300", page.longTriggerInput.getText().toString());
        page.doubleTriggerInput.setText("650");
        page.longTriggerInput.setText("900");
        // Return writes both times into the config next to the existing isOn and finishes the
        // page; the rebuilt page shows the saved 650.
        page.findViewById(R.id.v_btn_return).performClick();
        assertTrue(page.isFinishing());
        assertEquals("{\"isOn\":true,\"triggerTime_double\":650,\"triggerTime_long\":900}", ListUtils.getXingyuanConfig(app).toString());
        page = Robolectric.buildActivity(ActivityKeyMapXingyuanSet.class).setup().get();
        assertEquals("650", page.doubleTriggerInput.getText().toString());
    }
}
