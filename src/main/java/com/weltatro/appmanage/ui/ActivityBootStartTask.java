/*
 * Manages the ordered list of boot-start tasks: a TaskList read from and written back to
 * BootTaskStore, mirrored in a TaskAdapter of name/enabled rows. Inserting and moving rebuild the
 * TaskList and persist it at once, so the store follows every change. When tasks exist, the screen
 * also checks the notification-listener permission and either grants it through a background task
 * or asks the user.
 */
package com.weltatro.appmanage.ui;

import adapters.TaskAdapter;

import android.os.Build;
import android.support.v4.media.session.BootTaskStore;
import android.view.KeyEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import base.BaseActivity;

import callbacks.BootTaskClick;
import callbacks.BootTaskListener;
import callbacks.PlainCallback;

import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.huawei.gjservice.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.owen.tvrecyclerview.widget.V7LinearLayoutManager;
import com.weltatro.appmanage.bean.StringBoolBean;
import com.weltatro.appmanage.service.StartService;
import com.weltatro.appmanage.util.AppUtilsHolder;

import config.ConfigHolder;

import data.ListItem;
import data.Task;
import data.TaskConstants;
import data.TaskList;

import handlers.ActivityTask;

import helper.AppHelper;

import java.util.ArrayList;

import support.SystemCheck;

public class ActivityBootStartTask extends BaseActivity implements View.OnKeyListener {
    public ConstraintLayout returnButton;
    public TvRecyclerView list;
    public TaskAdapter taskAdapter;
    public TaskList taskList;

    /**
     * Moves the entry at fromPosition to toPosition in taskList and saves the result; the adapter
     * is not touched here. toPosition indexes the list after removal: [A,B,C,D] from 0 to 2 gives
     * [B,C,A,D]. A toPosition at or past the remaining size appends, so from 1 to 3 gives
     * [A,C,D,B].
     */
    public static void moveTask(ActivityBootStartTask page, int fromPosition, int toPosition) {
        ListItem task = page.taskList.get(fromPosition).asListItem();
        page.taskList.remove(fromPosition);

        TaskList newTaskList = new TaskList();
        for (int i = 0, j = page.taskList.elements.size(); i < j; i++) {
            if (i == toPosition)
                newTaskList.add(task);
            newTaskList.add(page.taskList.get(i));
        }
        if (newTaskList.elements.size() - 1 < toPosition) {
            newTaskList.add(task);
        }
        page.taskList = newTaskList;
        BootTaskStore.write(page.activity, newTaskList);
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // Consuming DOWN while the list is empty stops focus from moving into an empty list.
        if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && taskAdapter.getItemCount() == 0)
            return true;
        return false;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_boot_start_task;
    }

    @Override
    public final void initView() {
        returnButton = findViewById(R.id.v_btn_return);
        returnButton.setOnClickListener(new BootTaskClick(this, 0));
        returnButton.requestFocus();
        findViewById(R.id.v_btn_add).setOnClickListener(new BootTaskClick(this, 1));
        findViewById(R.id.v_btn_remove_all).setOnClickListener(new BootTaskClick(this, 2));
        findViewById(R.id.v_btn_help).setOnClickListener(new BootTaskClick(this, 3));
        findViewById(R.id.v_btn_special).setOnClickListener(new BootTaskClick(this, 4));

        list = findViewById(R.id.v_list);
        list.setLayoutManager(new V7LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        taskAdapter = new TaskAdapter();
        // A null read means nothing is stored yet, and the screen starts with an empty list.
        taskList = BootTaskStore.read(activity);
        if (taskList == null) {
            taskList = new TaskList();
        } else {
            for (int i = 0; i < taskList.elements.size(); i++) {
                boolean isOpen=true;
                // Entries without an isOpen field count as enabled.
                if (taskList.get(i).asListItem().get("isOpen") != null)
                    isOpen = taskList.get(i).asListItem().get("isOpen").asBoolean();
                taskAdapter.addItem(new StringBoolBean(AppHelper.getItemField(taskList, i,"name"), isOpen));
            }
        }
        list.setAdapter(taskAdapter);
        taskAdapter.onItemListener = new BootTaskListener(this);

        // Only when tasks exist and on API 18 or later, where notification listener services
        // exist, is the time stored and the permission checked.
        if (taskAdapter.getItemCount() > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            ConfigHolder.config.setTimestamp(System.currentTimeMillis());
            if (!XXPermissions.isGrantedPermission(activity,
                    PermissionLists.getBindNotificationListenerServicePermission(StartService.class))) {
                // When SystemCheck allows it, ActivityTask 23 runs on the shared executor;
                // otherwise the user is asked through XXPermissions.
                if (SystemCheck.canGrantSilently()) {
                    AppUtilsHolder.instance.executor.submit(new ActivityTask(23, this));
                } else {
                    XXPermissions.with(this)
                            .permission(PermissionLists.getBindNotificationListenerServicePermission(StartService.class))
                            .request(new PlainCallback(0));
                }
            }
        }
    }

    /**
     * A position of -1 appends. Any other position inserts before the entry at that index, or
     * appends when it is past the end: [A,B] at 1 gives [A,T,B]. New rows always start enabled.
     */
    public final void insertTask(int position, ListItem task, String value) {
        if (position != -1) {
            taskAdapter.insertItem(position, new StringBoolBean(value, true));

            ArrayList<Task> tasks = new ArrayList<>();
            for (int i = 0, j = taskList.elements.size(); i < j; i++) {
                if (i == position)
                    tasks.add(task == null ? TaskConstants.EMPTY : task);
                tasks.add(taskList.get(i) == null ? TaskConstants.EMPTY : taskList.get(i));
            }
            if (tasks.size() - 1 < position)
                tasks.add(task == null ? TaskConstants.EMPTY : task);
            taskList = new TaskList();
            taskList.elements.addAll(tasks);
        } else {
            taskAdapter.addItem(new StringBoolBean(value, true));
            taskList.add(task);
        }
        // Both branches persist the new list.
        BootTaskStore.write(activity, taskList);
    }

}
