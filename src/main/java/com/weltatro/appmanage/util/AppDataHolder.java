package com.weltatro.appmanage.util;

public final class AppDataHolder {
    /** Made by AppStart. */
    public static AppData instance;
}
