/*
 * Loads specialListenMode from the app_settings preferences at construction and writes it back in
 * save; changing the field alone stores nothing.
 */
package com.weltatro.appmanage.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class AppSettings {
    public static AppSettings instance;

    public final SharedPreferences prefs;
    /** The log mapping also listens when the system log shows nothing. */
    public boolean specialListenMode;

    public AppSettings(Context context) {
        prefs = context.getSharedPreferences("app_settings", Context.MODE_PRIVATE);
        specialListenMode = prefs.getBoolean("specialListenMode", false);
    }

    public void save() {
        // apply writes asynchronously, so save returns before the disk write ends.
        prefs.edit().putBoolean("specialListenMode", specialListenMode).apply();
    }
}
