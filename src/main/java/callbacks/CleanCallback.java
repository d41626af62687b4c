/*
 * Walks depth first from the configured root, or external storage when that path is empty,
 * inserting a FileInfo for every entry visited and returning only the outermost junk entries. A
 * junk folder's size counts everything inside it.
 */
package callbacks;

import android.os.Environment;
import android.view.View;

import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.weltatro.appmanage.db.FileInfo;
import com.weltatro.appmanage.db.MyDb;
import com.weltatro.appmanage.ui.ActivityClean;

import fa.StorageManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import listadapter.OnItemClick;

/**
 * The clean page: 0 up from the list's top focuses the confirm button, 1 an item click checks or
 * unchecks it, 2 scans the storage root: records every file and folder in MyDb and gives the junk
 * (cache and .thumbnails folders, .log and .tmp files).
 */
public final class CleanCallback implements Callable<List<FileInfo>>, OnItemClick, TvRecyclerView.OnInBorderKeyEventListener {
    public final ActivityClean page;
    public final int kind;

    public CleanCallback(ActivityClean page, int kind) {
        this.page = page;
        this.kind = kind;
    }

    @Override
    public boolean onInBorderKeyEvent(int direction, View focused) {
        // Focus is requested only for an upward key, and the key counts as handled only if the
        // button took focus.
        return direction == View.FOCUS_UP && page.confirmButton.requestFocus();
    }

    @Override
    public void onItemClick(View view, int position) {
        FileInfo item = (FileInfo) page.adapter.getItem(position);
        item.checked = !item.checked;
        page.adapter.notifyItemChanged(position);
    }

    @Override
    public List<FileInfo> call() {
        String root = StorageManager.config.getPath();
        List<FileInfo> junk = new ArrayList<>();
        walk(root.isEmpty() ? Environment.getExternalStorageDirectory() : new File(root), false, junk, MyDb.get().getFileInfoDao());
        return junk;
    }

    /** Records what the folder holds and gives its size; nothing inside a junk folder is listed again. */
    private static long walk(File dir, boolean inJunk, List<FileInfo> junk, MyDb.FileInfoDao dao) {
        // listFiles gives null for an unreadable folder; that is treated as empty, giving size 0.
        File[] files = dir.listFiles();
        long total = 0;
        for (File file : files == null ? new File[0] : files) {
            String name = file.getName();
            // Inside a junk folder nothing is junk again, e.g. cache/a.log is recorded but only
            // cache is listed.
            boolean isJunk = !inJunk && (file.isDirectory() ? name.equals("cache") || name.equals(".thumbnails")
                    : name.endsWith(".log") || name.endsWith(".tmp"));
            // A folder's size is the sum of file lengths beneath it, e.g. cache holding files of
            // 100 and 50 bytes gives 150.
            long size = file.isDirectory() ? walk(file, inJunk || isJunk, junk, dao) : file.length();
            FileInfo info = new FileInfo(file.getPath(), file.isDirectory(), size);
            // Every entry is inserted, junk or not, and children before their folder because
            // recursion comes first.
            dao.insert(info);
            if (isJunk) junk.add(info);
            total += size;
        }
        return total;
    }
}
