package com.weltatro.appmanage.util;

/**
 * Static slot for the app-wide AppData, filled in AppStart.onCreate.
 */
public final class AppDataHolder {
    public static AppData instance;
}
