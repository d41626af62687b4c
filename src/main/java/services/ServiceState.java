/*
 * Tells whether a service class is running by scanning the running services for its class name.
 */
package services;

import android.app.ActivityManager;
import android.content.Context;

public final class ServiceState {
    public static boolean isRunning(Context context, Class<?> service) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every entry; on newer Android versions getRunningServices
        // reports only the caller's own services.
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (info.service.getClassName().equals(service.getName())) return true;
        }
        return false;
    }
}
