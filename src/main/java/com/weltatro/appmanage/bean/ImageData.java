/*
 * Holds the image lists that the two viewers page through, plus one shared index; the app-wide
 * instance lives in AppData.
 */
package com.weltatro.appmanage.bean;

import java.io.File;
import java.util.ArrayList;

/** The images that the viewers page through: bdFiles (ActivityImage), wpFiles (ActivityImage2). */
public final class ImageData {
    public static final class ImageFile {
        public final String path;
        public final String name;
        public final long size;

        public ImageFile(File file) {
            path = file.getPath();
            name = file.getName();
            // length is read once here and is 0 for a missing file, so size shows the file as it
            // was when the entry was made.
            size = file.length();
        }
    }

    public final ArrayList<ImageFile> bdFiles = new ArrayList<>();
    public final ArrayList<ImageFile> wpFiles = new ArrayList<>();
    public int position;
}
