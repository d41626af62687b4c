package com.hjq.permissions.permission;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import com.hjq.permissions.permission.base.IPermission;

/** Stand-in for the XXPermissions library: the permissions that the app asks for. */
public final class PermissionLists {
    public static IPermission getReadExternalStoragePermission() {
        return runtime(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public static IPermission getWriteExternalStoragePermission() {
        return runtime(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static IPermission getGetInstalledAppsPermission() {
        return runtime(Manifest.permission.QUERY_ALL_PACKAGES);
    }

    private static IPermission runtime(String name) {
        return new IPermission() {
            public boolean isGranted(Context context) {
                return context.checkSelfPermission(name) == PackageManager.PERMISSION_GRANTED;
            }

            public Intent settingsIntent(Context context) {
                return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
            }
        };
    }

    public static IPermission getBindNotificationListenerServicePermission(Class<?> service) {
        return new IPermission() {
            public boolean isGranted(Context context) {
                String enabled = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
                return enabled != null && enabled.contains(new ComponentName(context, service).flattenToString());
            }

            public Intent settingsIntent(Context context) {
                return new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
            }
        };
    }
}
