package com.autolink.adapterinterface.car;

import android.os.IInterface;

/** Stand-in for the JieT vehicle SDK's speed listener. */
public interface IALCarSpeedListener extends IInterface {
    void notifySpeedChange(float speed, int reserved);
}
