/*
 * Broadcast receiver that turns any broadcast, whatever its intent, into an empty message 0 on the
 * automation page's handler.
 */
package support;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.weltatro.appmanage.ui.ActivityAutomation;

/** The service's state changed: the automation page shows it again (through its handler). */
public final class ActivityReceiver extends BroadcastReceiver {
    public final int kind;
    public final ActivityAutomation page;

    public ActivityReceiver(int kind, ActivityAutomation page) {
        this.kind = kind;
        this.page = page;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Posting to the handler moves the refresh out of onReceive and onto the handler's thread.
        page.handler.sendEmptyMessage(0);
    }
}
