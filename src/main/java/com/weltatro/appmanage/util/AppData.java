package com.weltatro.appmanage.util;

import com.weltatro.appmanage.bean.ImageData;

/** What the pages hand on to each other while the app runs. */
public final class AppData {
    public final ImageData imageData = new ImageData();
}
