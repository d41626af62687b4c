/*
 * Plain holder whose fields are set once in the constructor; no value is checked, so any of them
 * may be null.
 */
package loader;

import android.graphics.drawable.Drawable;

import java.io.File;

/** An APK read for the installer: its file and what it says of itself. */
public final class LoadTask {
    public final File file;
    public final String label;
    public final Drawable icon;
    public final String packageName;
    public final String version;

    public LoadTask(File file, String label, Drawable icon, String packageName, String version) {
        this.file = file;
        this.label = label;
        this.icon = icon;
        this.packageName = packageName;
        this.version = version;
    }
}
