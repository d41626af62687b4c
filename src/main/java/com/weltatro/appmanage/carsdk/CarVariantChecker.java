/*
 * Support here is decided solely by AppHelper.isInstalled for PACKAGE, so the check is true
 * wherever that package is installed.
 */
package com.weltatro.appmanage.carsdk;

import android.content.Context;

import helper.AppHelper;

/** Whether this is a Geely Xingyuan head unit: its vehicle service is installed. */
public final class CarVariantChecker {
    public static final String PACKAGE = "com.geely.flyos.vehicle";

    public static boolean isSupported(Context context) {
        return AppHelper.isInstalled(context, PACKAGE);
    }
}
