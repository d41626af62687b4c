/*
 * Opens the SQLite file my.db at version 1 with one file_info table keyed by path. Each row also
 * stores its parent folder, so the entries of one folder can be listed. AppStart fills the static
 * db, and get() reads it. FileInfoDao does all the row access: insert replaces the row with the
 * same path, getDirFiles lists a folder's direct entries, and delete removes one path.
 */
package com.weltatro.appmanage.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The app's database: an index of the files that the cleaner walked. */
public final class MyDb extends SQLiteOpenHelper {
    public static MyDb db;

    public MyDb(Context context) {
        super(context, "my.db", null, 1);
    }

    public static MyDb get() {
        return db;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // parent is not part of the key, and no index is made on it, so lookups by folder go
        // through the whole table.
        db.execSQL("CREATE TABLE file_info (path TEXT PRIMARY KEY, parent TEXT, is_dir INTEGER, size INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public FileInfoDao getFileInfoDao() {
        return new FileInfoDao();
    }

    public final class FileInfoDao {
        public void insert(FileInfo info) {
            ContentValues values = new ContentValues();
            values.put("path", info.path);
            // For "/a/b" the parent is "/a", and getDirFiles("/a") then lists the row; for a path
            // with no slash getParent gives null, and no folder query finds that row.
            values.put("parent", new File(info.path).getParent());
            // The boolean is bound as 1 or 0, and getDirFiles turns it back with != 0.
            values.put("is_dir", info.isDir);
            values.put("size", info.size);
            // With CONFLICT_REPLACE, inserting a path that is already recorded overwrites its row
            // instead of failing.
            getWritableDatabase().insertWithOnConflict("file_info", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }

        /** The recorded files and folders directly in that folder. */
        public List<FileInfo> getDirFiles(String path) {
            List<FileInfo> files = new ArrayList<>();
            try (Cursor c = getReadableDatabase().rawQuery("SELECT path, is_dir, size FROM file_info WHERE parent = ?", new String[]{path})) {
                while (c.moveToNext()) {
                    files.add(new FileInfo(c.getString(0), c.getInt(1) != 0, c.getLong(2)));
                }
            }
            return files;
        }

        public void delete(String path) {
            getWritableDatabase().delete("file_info", "path = ?", new String[]{path});
        }
    }
}
