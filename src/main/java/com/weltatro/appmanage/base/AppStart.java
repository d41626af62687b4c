/*
 * Builds the app-wide singletons when the process starts. Each holder's static field is filled
 * here and read from there, so those fields are non-null only after this onCreate has run. It also
 * keeps the Application itself in app, for code that has no Context of its own.
 */
package com.weltatro.appmanage.base;

import android.app.Application;

import com.hjq.toast.Toaster;
import com.weltatro.appmanage.db.MyDb;
import com.weltatro.appmanage.util.AppData;
import com.weltatro.appmanage.util.AppDataHolder;
import com.weltatro.appmanage.util.AppSettings;
import com.weltatro.appmanage.util.AppUtils;
import com.weltatro.appmanage.util.AppUtilsHolder;
import com.weltatro.appmanage.util.Settings;

import keymap.ConfigHolder;
import keymap.KeyMapConfig;

/** Loads the shared settings once for every page. */
public class AppStart extends Application {
    public static AppStart app;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        ConfigHolder.instance = new KeyMapConfig(this);
        AppSettings.instance = new AppSettings(this);
        // config.ConfigHolder is written in full because keymap.ConfigHolder is imported under the
        // same simple name.
        config.ConfigHolder.config = new config.ConfigHolder(this);
        AppUtilsHolder.instance = new AppUtils(this);
        MyDb.db = new MyDb(this);
        AppDataHolder.instance = new AppData();
        Settings.current = new Settings(this);
        // Toaster has to be initialised before any of its toasts can be shown.
        Toaster.init(this);
    }
}
