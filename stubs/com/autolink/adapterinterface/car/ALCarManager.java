package com.autolink.adapterinterface.car;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the JieT vehicle SDK's car service: hands each reported speed to its listeners. */
public final class ALCarManager {
    public static final ALCarManager INSTANCE = new ALCarManager();
    public final List<IALCarSpeedListener> speedListeners = new ArrayList<>();

    public void registerSpeedListener(IALCarSpeedListener listener) {
        speedListeners.add(listener);
    }

    public void unregisterSpeedListener(IALCarSpeedListener listener) {
        speedListeners.remove(listener);
    }

    public void reportSpeed(float speed, int reserved) {
        for (IALCarSpeedListener listener : new ArrayList<>(speedListeners)) {
            listener.notifySpeedChange(speed, reserved);
        }
    }
}
