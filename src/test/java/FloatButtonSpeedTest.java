/*
 * Covers the float-button slot editor and the speed readout page. The slot test picks an app for
 * slot 1 and renames it through a text dialog. It checks the slot in the adapter, in the
 * FLOAT_BUTTON_FILE list and after the page is rebuilt. The speed test reports a value through
 * ALCarManager.INSTANCE while the page is open, then checks that tearing the page down leaves no
 * listener registered.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.autolink.adapterinterface.car.ALCarManager;
import com.weltatro.appmanage.ui.ActivityFloatButton;
import com.weltatro.appmanage.ui.ActivityJieTText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import storage.ListUtils;

@RunWith(RobolectricTestRunner.class)
public class FloatButtonSpeedTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void slotsArePickedEditedAndSaved() {
        Pages.addApp("com.example.music", "音乐");
        ActivityFloatButton page = Robolectric.buildActivity(ActivityFloatButton.class).setup().get();
        assertEquals(4, page.itemList.getItemCount());
        // The first click on slot 1 opens its menu, and the two picks choose option 0 and then the
        // music app; the second click, with option 1, asks for the name.
        page.itemList.itemClickListener.onItemClick(null, 1);
        Pages.pick(0);
        Pages.pick(0);
        page.itemList.itemClickListener.onItemClick(null, 1);
        Pages.pick(1);
        Pages.enter("音乐键");
        String slot = "{\"name\":\"音乐键\",\"pack\":\"com.example.music\"}";
        assertEquals(slot, page.itemList.getItem(1).toString());
        // The saved file holds all slots, so only containment of this slot is checked.
        assertTrue(ListUtils.read(app, ListUtils.FLOAT_BUTTON_FILE).toString().contains(slot));
        page = Robolectric.buildActivity(ActivityFloatButton.class).setup().get();
        assertEquals(slot, page.itemList.getItem(1).toString());
    }

    @Test
    public void speedShowsWhileThePageIsOpen() {
        ActivityController<ActivityJieTText> controller = Robolectric.buildActivity(ActivityJieTText.class).setup();
        ALCarManager.INSTANCE.reportSpeed(42.5f, 0);
        assertEquals("速度: 42.5 , 0", controller.get().speedText.getText().toString());
        // The full pause, stop and destroy sequence must remove the page's speed listener; a
        // leaked listener would leave the count above zero.
        controller.pause().stop().destroy();
        assertEquals(0, ALCarManager.INSTANCE.speedListeners.size());
    }
}
