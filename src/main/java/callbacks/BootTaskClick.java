/*
 * Button handlers for the boot task page plus addApp, which BootTaskListener also uses to insert
 * before a clicked task. Tasks are ListItem maps: an app task has name, pack and isOpen, a delay
 * task name, type delay, time and isOpen; page.insertTask gets the item and its display name.
 */
package callbacks;

import android.view.View;

import com.weltatro.appmanage.ui.ActivityBootStartTask;
import com.weltatro.appmanage.util.AppUtils;

import data.ListItem;
import data.TaskList;

import helper.AppHelper;

import java.util.ArrayList;

import widgets.KeyEditDialog;

/** The boot task page's buttons: 0 return, 1 add an app, 2 remove all, 3 help, 4 add a delay. */
public final class BootTaskClick implements View.OnClickListener {
    public final ActivityBootStartTask page;
    public final int kind;

    public BootTaskClick(ActivityBootStartTask page, int kind) {
        this.page = page;
        this.kind = kind;
    }

    /** Lets the user pick an app, whose launch is inserted as a task at position (-1 appends). */
    public static void addApp(ActivityBootStartTask page, int position) {
        // The task is built only when the picker calls back, using the position given at the
        // click.
        AppHelper.pickApp(page, app -> {
            ListItem task = new ListItem();
            task.put("name", app.name);
            task.put("pack", app.pack);
            task.putBoolean("isOpen", true);
            page.insertTask(position, task, app.name);
        });
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                page.finish();
                break;
            case 1:
                addApp(page, -1);
                break;
            case 2:
                // Replaces the list with a new empty one, clears the rows and saves the empty
                // list, so the stored file no longer holds any tasks.
                page.taskList = new TaskList();
                page.taskAdapter.setItems(new ArrayList<>());
                android.support.v4.media.session.BootTaskStore.write(page, page.taskList);
                break;
            case 3:
                AppUtils.showHelp(page, "开机后按顺序执行这些任务：打开应用，或等待几秒。点击任务可开启、关闭、移动、插入或删除。");
                break;
            case 4:
                // The number dialog starts at 5; the chosen seconds go into both name and time,
                // e.g. 5 gives name 延时5秒 and time 5.
                KeyEditDialog.askNumber(page, "延时(秒)", "5", seconds -> {
                    ListItem task = new ListItem();
                    task.put("name", "延时" + seconds + "秒");
                    task.put("type", "delay");
                    task.putInt("time", seconds);
                    task.putBoolean("isOpen", true);
                    page.insertTask(-1, task, "延时" + seconds + "秒");
                });
                break;
        }
    }
}
