/*
 * Reads and writes the boot task list through ListUtils, both under the single file name
 * boot_tasks.json, so the two methods stay paired.
 */
package android.support.v4.media.session;

import android.content.Context;

import data.TaskList;

import storage.ListUtils;

public final class BootTaskStore {
    /** The saved boot task list, or null when none is saved. */
    public static TaskList read(Context context) {
        return (TaskList) ListUtils.read(context, "boot_tasks.json");
    }

    public static void write(Context context, TaskList tasks) {
        ListUtils.store(context, "boot_tasks.json", tasks);
    }
}
