package com.hjq.permissions;

/** Stand-in for the XXPermissions library: the answer to a request. */
public interface OnPermissionCallback {
    void onResult(boolean allGranted);
}
