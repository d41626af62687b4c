/*
 * Drives the boot-task page through Robolectric and checks the list it persists through
 * BootTaskStore, and the notification-listener permission flow that saved tasks start. Each test
 * builds the activity and acts on it through the Pages helpers, which click list rows and answer
 * the newest dialog. It then compares the stored list text or the shadowed system settings.
 * Building the activity again checks that state survives a restart, because a new instance can
 * only see what was saved.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.provider.Settings;
import android.support.v4.media.session.BootTaskStore;

import com.huawei.gjservice.R;
import com.weltatro.appmanage.ui.ActivityBootStartTask;

import data.TaskList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import storage.ListUtils;

@RunWith(RobolectricTestRunner.class)
public class BootTaskTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Strips every double quote from the stored JSON so expected values can be written without
     * escapes; a name that itself holds a quote would lose it here too.
     */
    private String saved() {
        return BootTaskStore.read(app).toString().replace("\"", "");
    }

    @Test
    public void addsEditsMovesAndRemovesTasks() throws Exception {
        Pages.addApp("com.example.music", "音乐");
        ActivityBootStartTask page = Robolectric.buildActivity(ActivityBootStartTask.class).setup().get();
        page.findViewById(R.id.v_btn_add).performClick();
        // Picking the first app appends an app task, and the special button then asks for a delay;
        // entering 3 appends the delay entry, which gives the two-entry list asserted below.
        Pages.pick(0);
        page.findViewById(R.id.v_btn_special).performClick();
        Pages.enter("3");
        assertEquals("[{name:音乐,pack:com.example.music,isOpen:true},{name:延时3秒,type:delay,time:3,isOpen:true}]", saved());

        // The picks here are options in the row dialogs, applied in sequence; the expected result
        // is two music entries, the second closed, with the delay entry gone.
        Pages.click(page.list, 0);
        Pages.pick(0);
        Pages.click(page.list, 0);
        Pages.pick(2);
        Pages.click(page.list, 1);
        Pages.pick(3);
        Pages.pick(0);
        Pages.click(page.list, 0);
        Pages.pick(4);
        assertEquals("[{name:音乐,pack:com.example.music,isOpen:true},{name:音乐,pack:com.example.music,isOpen:false}]", saved());

        // A fresh activity reloads from storage, so a count of 2 shows the edits were written
        // rather than held in the old instance.
        page = Robolectric.buildActivity(ActivityBootStartTask.class).setup().get();
        assertEquals(2, page.taskAdapter.getItemCount());
        page.findViewById(R.id.v_btn_remove_all).performClick();
        assertEquals("[]", saved());
        page.findViewById(R.id.v_btn_help).performClick();
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("开机后"));
    }

    @Test
    public void savedTasksNeedTheNotificationListener() throws Exception {
        // The first entry is closed and the second has no isOpen at all; the assertion below
        // expects the missing flag to load as open.
        BootTaskStore.write(app, (TaskList) ListUtils.parse("[{\"name\":\"a\",\"isOpen\":false},{\"name\":\"音乐\"}]"));
        ActivityBootStartTask page = Robolectric.buildActivity(ActivityBootStartTask.class).setup().get();
        assertTrue(((com.weltatro.appmanage.bean.StringBoolBean) page.taskAdapter.getItem(1)).isOpen);
        ShadowActivity shadow = shadowOf(page);
        // An open task makes the page ask for the notification-listener settings screen, and
        // cancelling that request must produce the failure toast.
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, request.intent.getAction());
        shadow.receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertEquals("授权失败，将无法实现开机自动执行任务", Pages.toast());

        // Once WRITE_SECURE_SETTINGS is granted, a new page is expected to register the listener
        // component in the secure setting itself, so the test polls for that value.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_SECURE_SETTINGS);
        Robolectric.buildActivity(ActivityBootStartTask.class).setup();
        Pages.idleUntil(() -> String.valueOf(Settings.Secure.getString(app.getContentResolver(), "enabled_notification_listeners"))
                .equals("com.huawei.gjservice/com.weltatro.appmanage.service.StartService"));
    }
}
