/*
 * An accessibility service that does nothing with events. When the system connects it and when it
 * is unbound, it sends the same app-private broadcast, so receivers in this package learn that its
 * state changed.
 */
package com.weltatro.appmanage.service;

import android.accessibilityservice.AccessibilityService;
import android.content.Intent;
import android.view.accessibility.AccessibilityEvent;

public class AccService extends AccessibilityService {
    @Override
    protected void onServiceConnected() {
        // setPackage limits delivery to this app's own receivers.
        sendBroadcast(new Intent(getPackageName() + ".BROADCAST_TO_ACTIVITY").setPackage(getPackageName()));
    }

    @Override
    public boolean onUnbind(Intent intent) {
        sendBroadcast(new Intent(getPackageName() + ".BROADCAST_TO_ACTIVITY").setPackage(getPackageName()));
        return super.onUnbind(intent);
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
    }

    @Override
    public void onInterrupt() {
    }
}
