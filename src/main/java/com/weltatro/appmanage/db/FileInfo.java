/*
 * Carries one row of MyDb's file_info table: path, folder flag and byte size are final, and
 * checked starts false and is the only field that changes.
 */
package com.weltatro.appmanage.db;

/** A file or folder in the file index; checked when the user picked it for cleaning. */
public final class FileInfo {
    public final String path;
    public final boolean isDir;
    public final long size;
    public boolean checked;

    public FileInfo(String path, boolean isDir, long size) {
        this.path = path;
        this.isDir = isDir;
        this.size = size;
    }
}
