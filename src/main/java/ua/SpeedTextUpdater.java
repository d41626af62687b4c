package ua;

import android.os.IBinder;

import com.autolink.adapterinterface.car.IALCarSpeedListener;
import com.weltatro.appmanage.ui.ActivityJieTText;

public final class SpeedTextUpdater implements IALCarSpeedListener {
    public final ActivityJieTText text;

    public SpeedTextUpdater(ActivityJieTText context) {
        this.text = context;
    }

    @Override
    public final IBinder asBinder() {
        return null;
    }

    @Override
    public final void notifySpeedChange(float rawSpeed, int reserved) {
        // shows the reported speed
        this.text.speedText.setText("速度: " + rawSpeed + " , " + reserved);
    }
}
