package com.hjq.permissions.permission.base;

import android.content.Context;
import android.content.Intent;

/** Stand-in for the XXPermissions library (com.hjq.permissions), which no reachable registry serves: one permission. */
public interface IPermission {
    boolean isGranted(Context context);

    /** The system screen that grants it. */
    Intent settingsIntent(Context context);
}
