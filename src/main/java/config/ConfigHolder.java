/*
 * Loads the USB auto-confirm switch, its app list and the memory whitelist from the config
 * preferences, and save writes all three back together. setTimestamp writes its own key at once,
 * separately from save.
 */
package config;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/** The automation settings, kept in SharedPreferences. */
public final class ConfigHolder {
    public static ConfigHolder config;

    public final SharedPreferences prefs;
    public boolean autoClickUsb;
    /** The names of the apps whose USB dialog is confirmed, as ",a,b,". */
    public String autoClickUsbApps;
    /** The packages that the memory cleaning leaves alone. */
    public final Set<String> memoryWhitelist;

    public ConfigHolder(Context context) {
        prefs = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        autoClickUsb = prefs.getBoolean("autoClickUsb", false);
        // With nothing saved, the list is the empty string.
        autoClickUsbApps = prefs.getString("autoClickUsbApps", "");
        // The set from getStringSet must not be changed, so it is copied into a HashSet that can
        // be edited.
        memoryWhitelist = new HashSet<>(prefs.getStringSet("memoryWhitelist", new HashSet<>()));
    }

    public void save() {
        prefs.edit().putBoolean("autoClickUsb", autoClickUsb).putString("autoClickUsbApps", autoClickUsbApps)
                .putStringSet("memoryWhitelist", new HashSet<>(memoryWhitelist)).apply();
    }

    /** Records when the boot tasks were last looked at. */
    public void setTimestamp(long time) {
        prefs.edit().putLong("timestamp", time).apply();
    }
}
