/*
 * Tells whether the steering-key SDK package named in PACKAGE is installed, using AppHelper.
 */
package vehicle;

import android.content.Context;

import helper.AppHelper;

/** The steering-key SDK of Nissan head units, an app that only their system holds. */
public final class SteeringKeySdk {
    public static final String PACKAGE = "com.nissan.steeringwheel.sdk";

    public static boolean isAvailable(Context context) {
        return AppHelper.isInstalled(context, PACKAGE);
    }
}
