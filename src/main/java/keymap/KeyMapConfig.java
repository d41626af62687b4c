package keymap;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The key-map settings, kept in SharedPreferences.
 */
public final class KeyMapConfig {
    /** The pending writes; save() writes every field into it and applies it. */
    public final SharedPreferences.Editor store;
    /** Log level of the log mapping: 4 INFO, 3 DEBUG, 2 VERBOSE. */
    public int logLevel;
    /** Milliseconds between two reads of the system log. */
    public int logcatInterval;
    /** Milliseconds that the Nissan steering-key mapping waits between two keys. */
    public int accInterval;
    public boolean waitForBoot;
    public boolean stopOnScreenOff;

    public KeyMapConfig(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("keymap", Context.MODE_PRIVATE);
        store = prefs.edit();
        logLevel = prefs.getInt("KeyMapLogLevel", 4);
        logcatInterval = prefs.getInt("KeyMapLogcatInterval", 300);
        accInterval = prefs.getInt("KeyMapAccInterval", 300);
        waitForBoot = prefs.getBoolean("KeyMapWaitForBoot", false);
        stopOnScreenOff = prefs.getBoolean("KeyMapStopOnScreenOff", false);
    }

    public void save() {
        store.putInt("KeyMapLogLevel", logLevel)
                .putInt("KeyMapLogcatInterval", logcatInterval)
                .putInt("KeyMapAccInterval", accInterval)
                .putBoolean("KeyMapWaitForBoot", waitForBoot)
                .putBoolean("KeyMapStopOnScreenOff", stopOnScreenOff)
                .apply();
    }
}
