/*
 * isSupported depends only on AppHelper.isInstalled for PACKAGE, so it is true on any device where
 * that package is present.
 */
package com.weltatro.appmanage.carsdk;

import android.content.Context;

import helper.AppHelper;

/** Whether this is a JieT head unit: its vehicle manager is installed. */
public final class CarModelChecker {
    public static final String PACKAGE = "com.autolink.app.vehiclemanager";

    public static boolean isSupported(Context context) {
        return AppHelper.isInstalled(context, PACKAGE);
    }
}
