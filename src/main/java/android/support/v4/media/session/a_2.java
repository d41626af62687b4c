package android.support.v4.media.session;

import android.content.Context;

import data.TaskList;

import storage.ListUtils;

/** The saved boot tasks. */
public final class a_2 {
    public static final String FILE = "boot_tasks.json";

    /** The saved boot task list, or null when none is saved. */
    public static TaskList R(Context context) {
        return (TaskList) ListUtils.read(context, FILE);
    }

    public static void W(Context context, TaskList tasks) {
        ListUtils.store(context, FILE, tasks);
    }
}
