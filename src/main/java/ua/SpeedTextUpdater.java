/*
 * Forwards car speed changes to the page by writing the raw speed and the second reported value
 * into its speed text view.
 */
package ua;

import android.os.IBinder;

import com.autolink.adapterinterface.car.IALCarSpeedListener;
import com.weltatro.appmanage.ui.ActivityJieTText;

public final class SpeedTextUpdater implements IALCarSpeedListener {
    public final ActivityJieTText page;

    public SpeedTextUpdater(ActivityJieTText page) {
        this.page = page;
    }

    @Override
    public final IBinder asBinder() {
        return null;
    }

    @Override
    public final void notifySpeedChange(float rawSpeed, int reserved) {
        // shows the reported speed
        page.speedText.setText("速度: " + rawSpeed + " , " + reserved);
    }
}
