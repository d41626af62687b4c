/*
 * Static slot for the app-wide AppUtils, filled in AppStart.onCreate.
 */
package com.weltatro.appmanage.util;

public final class AppUtilsHolder {
    public static AppUtils instance;
}
