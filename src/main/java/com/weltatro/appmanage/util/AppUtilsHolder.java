package com.weltatro.appmanage.util;

public final class AppUtilsHolder {
    /** Made by AppStart. */
    public static AppUtils instance;
}
