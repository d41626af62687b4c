package com.hjq.permissions;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.hjq.permissions.permission.base.IPermission;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the XXPermissions library: checks and opens the missing ones' screens. */
public final class XXPermissions {
    private final ComponentActivity activity;
    private final List<IPermission> permissions = new ArrayList<>();

    private XXPermissions(ComponentActivity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(ComponentActivity activity) {
        return new XXPermissions(activity);
    }

    public static boolean isGrantedPermission(Context context, IPermission permission) {
        return permission.isGranted(context);
    }

    public static boolean isGrantedPermissions(Context context, IPermission[] permissions) {
        for (IPermission permission : permissions) {
            if (!permission.isGranted(context)) return false;
        }
        return true;
    }

    public XXPermissions permission(IPermission permission) {
        permissions.add(permission);
        return this;
    }

    /**
     * Every missing permission, runtime ones included, is sent to its settings screen one at a
     * time here, while the library shows the system request dialog for runtime permissions.
     */
    public void request(OnPermissionCallback callback) {
        for (IPermission permission : permissions) {
            if (permission.isGranted(activity)) continue;
            ActivityResultLauncher[] launcher = new ActivityResultLauncher[1];
            launcher[0] = activity.getActivityResultRegistry().register("XXPermissions", new ActivityResultContracts.StartActivityForResult(), result -> {
                launcher[0].unregister();
                if (permission.isGranted(activity)) {
                    request(callback);
                } else {
                    callback.onResult(false);
                }
            });
            launcher[0].launch(permission.settingsIntent(activity));
            return;
        }
        callback.onResult(true);
    }
}
