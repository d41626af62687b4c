/*
 * Loads autoPlay (default false) and autoPlaySeconds (default 3) from the viewer preferences and
 * saves both together, so a field changed without save is lost on restart.
 */
package com.weltatro.appmanage.util;

import android.content.Context;
import android.content.SharedPreferences;

/** The image viewers' auto-play, kept in SharedPreferences. */
public final class Settings {
    /**
     * Filled in AppStart.onCreate; CheckedListener changes and saves autoPlay through it.
     */
    public static Settings current;

    public final SharedPreferences prefs;
    public boolean autoPlay;
    public int autoPlaySeconds;

    public Settings(Context context) {
        prefs = context.getSharedPreferences("viewer", Context.MODE_PRIVATE);
        autoPlay = prefs.getBoolean("autoPlay", false);
        autoPlaySeconds = prefs.getInt("autoPlaySeconds", 3);
    }

    public void save() {
        prefs.edit().putBoolean("autoPlay", autoPlay).putInt("autoPlaySeconds", autoPlaySeconds).apply();
    }
}
