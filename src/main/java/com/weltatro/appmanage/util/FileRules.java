/*
 * The regex must match the whole path: ".../Android/data/" matches, but ".../Android/data/x" does
 * not.
 */
package com.weltatro.appmanage.util;

public final class FileRules {
    /** The system's Android, Android/data and Android/obb folders stay recorded. */
    public static boolean isProtected(String path) {
        return path.matches(".*/Android(/data|/obb)?/?");
    }
}
