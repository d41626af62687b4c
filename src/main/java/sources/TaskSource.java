/*
 * Callable that returns the persist.log.tag system property, or 默认 when the property reads as
 * empty.
 */
package sources;

import android.os.SystemProperties;

import java.util.concurrent.Callable;

/** Reads the system log level (the property persist.log.tag); "默认" when it is not set. */
public final class TaskSource implements Callable<String> {
    public final int kind;

    public TaskSource(int kind) {
        this.kind = kind;
    }

    @Override
    public String call() {
        // The empty default makes an unset property and an empty one look the same.
        String level = SystemProperties.get("persist.log.tag", "");
        return level.isEmpty() ? "默认" : level;
    }
}
