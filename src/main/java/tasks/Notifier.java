/*
 * Sends broadcasts that only this app's own package receives; notifyLogcatChanged sends the fixed
 * action used when log-mapping settings change.
 */
package tasks;

import android.content.Context;
import android.content.Intent;

/** Tells this package's mapping service that a setting changed. */
public final class Notifier {
    public static void sendAction(Context context, String action) {
        context.sendBroadcast(new Intent(action).setPackage(context.getPackageName()));
    }

    public static void notifyLogcatChanged(Context context) {
        sendAction(context, "UP_KEYMAP_LOGCAT");
    }
}
