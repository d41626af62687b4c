package com.hjq.permissions.permission;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.hjq.permissions.permission.base.IPermission;

/** Stand-in for the XXPermissions library: the permissions that the app asks for. */
public final class PermissionLists {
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
