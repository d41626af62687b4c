/*
 * Checks whether the app holds WRITE_SECURE_SETTINGS and, when it does, appends a component to a
 * colon-separated secure setting. enable relies on canGrantSilently, so without the permission it
 * only reports whether the component is already listed.
 */
package support;

import android.Manifest;
import android.content.ContentResolver;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.weltatro.appmanage.base.AppStart;

public final class SystemCheck {
    /** Whether the app may change secure settings itself (WRITE_SECURE_SETTINGS, granted by adb or the system). */
    public static boolean canGrantSilently() {
        return AppStart.app.checkSelfPermission(Manifest.permission.WRITE_SECURE_SETTINGS) == PackageManager.PERMISSION_GRANTED;
    }

    /** Adds the component to the ":"-separated secure setting, unless it is there; tells whether it is there now. */
    public static boolean enable(ContentResolver resolver, String setting, String component) {
        String enabled = Settings.Secure.getString(resolver, setting);
        // A setting that was never written reads as null, and treating it as empty lets the first
        // component be stored with no leading colon.
        if (enabled == null) enabled = "";
        if (canGrantSilently() && !enabled.contains(component)) {
            // Example: the setting x/y with component p/q becomes x/y:p/q.
            enabled = enabled.isEmpty() ? component : enabled + ":" + component;
            Settings.Secure.putString(resolver, setting, enabled);
        }
        return enabled.contains(component);
    }
}
