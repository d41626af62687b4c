package com.weltatro.appmanage.util;

import com.weltatro.appmanage.bean.ImageData;

/**
 * Holds the shared ImageData; AppStart creates the single instance.
 */
public final class AppData {
    public final ImageData imageData = new ImageData();
}
