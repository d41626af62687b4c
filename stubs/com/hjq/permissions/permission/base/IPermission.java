package com.hjq.permissions.permission.base;

import android.content.Context;
import android.content.Intent;

/** Stand-in for the XXPermissions library: one permission. */
public interface IPermission {
    boolean isGranted(Context context);

    Intent settingsIntent(Context context);
}
