package com.hjq.permissions;

/** Stand-in for the XXPermissions library (com.hjq.permissions): the answer to a request. */
public interface OnPermissionCallback {
    void onResult(boolean allGranted);
}
