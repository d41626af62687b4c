/*
 * Exercises the key-mapping pages, which store their mappings as JSON through ListUtils. Setup
 * installs one launcher app in every test, so the app picker always offers it at index 0. The map
 * helper answers the key-code dialog and then that picker. Assertions read the stored config back
 * as text, check adapter counts, and check the broadcasts sent while the page works.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.ImageView;

import com.huawei.gjservice.R;
import com.weltatro.appmanage.ui.ActivityKeyMapNissan;
import com.weltatro.appmanage.ui.ActivityKeyMapXingyuanSet;
import com.weltatro.appmanage.ui.ActivityKeymapAiOnY;
import com.weltatro.appmanage.ui.ActivityKeymapFlyOS18;
import com.weltatro.appmanage.ui.ActivityKeymapJieT;

import data.ListItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import storage.ListUtils;

@RunWith(RobolectricTestRunner.class)
public class KeyMapPagesTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void apps() {
        Pages.addApp("com.example.music", "音乐");
    }

    /**
     * Enters the code in the newest text dialog and picks the first app in the list dialog that
     * follows; the stored JSON shows the code saved as a number.
     */
    private static void map(String keyCode) {
        Pages.enter(keyCode);
        Pages.pick(0);
    }

    /**
     * Identifies a drawable by the resource it was created from, so the check icon can be compared
     * with R.drawable.tp_check1.
     */
    private static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void nissanAddsEditsAndDeletesKeys() throws Exception {
        ActivityKeyMapNissan page = Robolectric.buildActivity(ActivityKeyMapNissan.class).setup().get();
        // The page shows this toast as soon as it opens.
        assertEquals("不适合旧版系统，请用日志映射", Pages.toast());
        page.findViewById(R.id.v_btn_add).performClick();
        map("24");
        assertEquals("{\"keys\":[{\"key1\":24,\"name\":\"音乐\",\"pack\":\"com.example.music\"}]}", ListUtils.getNissanConfig(app).toString());
        // Clicking the existing row reopens the dialogs and replaces key 24 with 25 in place, so
        // the page keeps one entry.
        Pages.click(page.keyList, 0);
        map("25");
        assertEquals("25", ListUtils.getNissanConfig(app).getList("keys").get(0).asListItem().get("key1").asString());
        assertEquals(1, page.keyAdapter.count());
        page.findViewById(R.id.v_btn_help).performClick();
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("方向盘按键"));
        page.findViewById(R.id.v_btn_delete_all).performClick();
        assertEquals("{\"keys\":[]}", ListUtils.getNissanConfig(app).toString());
        assertEquals(0, page.keyAdapter.count());
        // The test expects exactly three broadcasts over all of its actions.
        assertEquals(3, Pages.broadcasts().size());
    }

    @Test
    public void gacMappingsSwitchAddEditDeleteAndClear() throws Exception {
        ActivityKeymapAiOnY page = Robolectric.buildActivity(ActivityKeymapAiOnY.class).setup().get();
        assertEquals("{\"isOn\":false,\"auto_parking\":false,\"maps\":[]}", ListUtils.getAiOnYConfig(app).toString());
        // Toggling the switch stores isOn as true and swaps in the checked icon, which the
        // reopened page must show as well.
        page.findViewById(R.id.v_select_open).performClick();
        assertEquals(R.drawable.tp_check1, icon(page.openIcon));
        // Menu row 1 adds a mapping, so keys 19 and 20 are added; the first is then edited through
        // option 0 to key 21 and the second is deleted through option 1, which leaves only 21.
        Pages.click(page.menuList, 1);
        map("19");
        Pages.click(page.menuList, 1);
        map("20");
        Pages.click(page.mapList, 0);
        Pages.pick(0);
        map("21");
        Pages.click(page.mapList, 1);
        Pages.pick(1);
        assertEquals("{\"isOn\":true,\"auto_parking\":false,\"maps\":[{\"key1\":21,\"name\":\"音乐\",\"pack\":\"com.example.music\"}]}",
                ListUtils.getAiOnYConfig(app).toString());

        page = Robolectric.buildActivity(ActivityKeymapAiOnY.class).setup().get();
        assertEquals(1, page.mapAdapter.count());
        assertEquals(R.drawable.tp_check1, icon(page.openIcon));
        // Menu row 2 clears every mapping, both in storage and in the adapter.
        Pages.click(page.menuList, 2);
        assertEquals(0, ListUtils.getAiOnYConfig(app).getList("maps").elements.size());
        assertEquals(0, page.mapAdapter.count());
    }

    @Test
    public void flyOsSettingsOpenAndTheConfigReloadsOnResume() throws Exception {
        ActivityController<ActivityKeymapFlyOS18> controller = Robolectric.buildActivity(ActivityKeymapFlyOS18.class).setup();
        ActivityKeymapFlyOS18 page = controller.get();
        Pages.click(page.menuList, 1);
        map("33");
        // Menu row 3 opens the settings page; the config is then changed outside the page, and a
        // pause and resume must reload it while keeping the mapping added earlier.
        Pages.click(page.menuList, 3);
        assertEquals(ActivityKeyMapXingyuanSet.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        ListItem changed = ListUtils.getXingyuanConfig(app);
        changed.putInt("triggerTime_double", 700);
        ListUtils.saveXingyuanConfig(app, changed);
        controller.pause().resume();
        assertEquals(700, page.config.get("triggerTime_double").asInt());
        assertEquals(1, page.config.getList("maps").elements.size());
    }

    @Test
    public void jieTRefusesAKeyThatIsMapped() throws Exception {
        ActivityKeymapJieT page = Robolectric.buildActivity(ActivityKeymapJieT.class).setup().get();
        Pages.click(page.menuList, 1);
        map("66");
        Pages.click(page.menuList, 1);
        // Entering a key code that is already mapped shows a duplicate toast before the app
        // picker, so storage keeps one entry with type 1.
        Pages.enter("66");
        assertEquals("已存在此按键映射", Pages.toast());
        assertEquals("{\"isOn\":false,\"maps\":[{\"key1\":66,\"name\":\"音乐\",\"pack\":\"com.example.music\",\"type\":1}]}",
                ListUtils.getJieTConfig(app).toString());
        assertEquals(1, page.mapAdapter.count());
    }
}
