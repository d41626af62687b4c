/*
 * Reads the installed version code of the steering-key SDK package through the application's
 * package manager.
 */
package com.weltatro.appmanage.ui;

import com.weltatro.appmanage.base.AppStart;

import vehicle.SteeringKeySdk;

public final class ActivityNissan {
    /** versionCode of the steering-key SDK, 0 when it is not installed. */
    public static int getVersionCode() {
        try {
            return AppStart.app.getPackageManager().getPackageInfo(SteeringKeySdk.PACKAGE, 0).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }
}
