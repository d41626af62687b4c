package vehicle;

import android.content.Context;
import android.content.pm.PackageManager;

/** The steering-key SDK of Nissan head units, an app that only their system holds. */
public final class SteeringKeySdk {
    public static final String PACKAGE = "com.nissan.steeringwheel.sdk";

    public static boolean isAvailable(Context context) {
        try {
            context.getPackageManager().getPackageInfo(PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
