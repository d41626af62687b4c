package support;

import android.Manifest;
import android.content.pm.PackageManager;

import com.weltatro.appmanage.base.AppStart;

public final class SystemCheck {
    /** Whether the app may change secure settings itself (WRITE_SECURE_SETTINGS, granted by adb or the system). */
    public static boolean canGrantSilently() {
        return AppStart.app.checkSelfPermission(Manifest.permission.WRITE_SECURE_SETTINGS) == PackageManager.PERMISSION_GRANTED;
    }
}
