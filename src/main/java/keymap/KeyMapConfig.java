/*
 * Loads the key-map settings from the private "keymap" SharedPreferences into public fields and
 * writes them all back in save(). Callers change the fields, then call save().
 */
package keymap;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public final class KeyMapConfig {
    /** The pending writes; save() writes every field into it and applies it. */
    public final SharedPreferences.Editor store;
    /** Log level of the log mapping: Log.INFO, DEBUG or VERBOSE. */
    public int logLevel;
    /**
     * Both intervals default to 300 when nothing is stored.
     */
    public int logcatInterval;
    public int accInterval;
    public boolean waitForBoot;
    public boolean stopOnScreenOff;

    public KeyMapConfig(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("keymap", Context.MODE_PRIVATE);
        // One Editor serves every save(); apply() updates the in-memory values at once and writes
        // the file later.
        store = prefs.edit();
        logLevel = prefs.getInt("KeyMapLogLevel", Log.INFO);
        logcatInterval = prefs.getInt("KeyMapLogcatInterval", 300);
        accInterval = prefs.getInt("KeyMapAccInterval", 300);
        waitForBoot = prefs.getBoolean("KeyMapWaitForBoot", false);
        stopOnScreenOff = prefs.getBoolean("KeyMapStopOnScreenOff", false);
    }

    public void save() {
        // The keys match the ones read in the constructor, so the values saved here are what the
        // next KeyMapConfig loads.
        store.putInt("KeyMapLogLevel", logLevel)
                .putInt("KeyMapLogcatInterval", logcatInterval)
                .putInt("KeyMapAccInterval", accInterval)
                .putBoolean("KeyMapWaitForBoot", waitForBoot)
                .putBoolean("KeyMapStopOnScreenOff", stopOnScreenOff)
                .apply();
    }
}
