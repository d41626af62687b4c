package com.hjq.permissions.permission;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.hjq.permissions.permission.base.IPermission;

/** Stand-in for the XXPermissions library (com.hjq.permissions), which no reachable registry serves: the permissions the app asks for. */
public final class PermissionLists {
    /** The notification listener access of that service, granted in the system's settings screen. */
    public static IPermission getBindNotificationListenerServicePermission(Class<?> service) {
        return new IPermission() {
            public boolean isGranted(Context context) {
                String enabled = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
                return enabled != null && enabled.contains(new ComponentName(context, service).flattenToString());
            }

            public Intent settingsIntent(Context context) {
                return new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
            }

            public String name() {
                return null;
            }
        };
    }

    public static IPermission getReadExternalStoragePermission() {
        return runtime(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public static IPermission getWriteExternalStoragePermission() {
        return runtime(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The vendor permission to list the installed apps; granted where the system does not define it. */
    public static IPermission getGetInstalledAppsPermission() {
        return runtime("com.android.permission.GET_INSTALLED_APPS");
    }

    private static IPermission runtime(String permission) {
        return new IPermission() {
            public boolean isGranted(Context context) {
                if (context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) return true;
                try {
                    context.getPackageManager().getPermissionInfo(permission, 0);
                    return false;
                } catch (PackageManager.NameNotFoundException e) {
                    return permission.startsWith("com.android.permission.");
                }
            }

            public Intent settingsIntent(Context context) {
                return null;
            }

            public String name() {
                return permission;
            }
        };
    }
}
