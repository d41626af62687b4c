package com.weltatro.appmanage.base;

import android.app.Application;

import com.hjq.toast.Toaster;
import com.weltatro.appmanage.util.AppSettings;

import keymap.ConfigHolder;
import keymap.KeyMapConfig;

/**
 * The application: loads the shared settings once for every page.
 */
public class AppStart extends Application {
    public static AppStart app;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        ConfigHolder.instance = new KeyMapConfig(this);
        AppSettings.instance = new AppSettings(this);
        Toaster.init(this);
    }
}
