package com.weltatro.appmanage.service;

import android.service.notification.NotificationListenerService;

/** The notification listener; the system keeps it running, also after boot. */
public class StartService extends NotificationListenerService {
}
