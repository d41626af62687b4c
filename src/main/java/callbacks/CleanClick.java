/*
 * Collects checked rows on the main thread, deletes them on an io thread returning the summed
 * size, then on the main thread stops both spinners, drops the rows and reports. A folder is
 * emptied through its database records first; a file is deleted and its record dropped.
 */
package callbacks;

import android.view.View;

import com.weltatro.appmanage.db.FileInfo;
import com.weltatro.appmanage.db.MyDb;
import com.weltatro.appmanage.ui.ActivityClean;

import format.SizeFormatter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.core.Observable;

/** The clean page's buttons: 0 return, 1 deletes the checked items in the background. */
public final class CleanClick implements View.OnClickListener {
    public final ActivityClean page;
    public final int kind;

    public CleanClick(ActivityClean page, int kind) {
        this.page = page;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 0) {
            page.finish();
            return;
        }
        // Copied into a new list first, so the background work and the later row removal use the
        // same selection.
        List<FileInfo> checked = new ArrayList<>();
        for (Object item : page.adapter.items) {
            if (((FileInfo) item).checked) checked.add((FileInfo) item);
        }
        // With nothing checked only a tip is shown and no work starts.
        if (checked.isEmpty()) {
            page.tipText.setText("请勾选要清理的项目");
            return;
        }
        page.spinAnimator1.start();
        page.spinAnimator2.start();
        Observable.fromCallable(() -> {
            long freed = 0;
            for (FileInfo item : checked) {
                if (item.isDir) {
                    deleteFiles(item.path);
                    page.deleteRecursively(item.path);
                } else {
                    new File(item.path).delete();
                    MyDb.get().getFileInfoDao().delete(item.path);
                }
                // freed adds each item's size recorded at scan time.
                freed += item.size;
            }
            return freed;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(freed -> {
            page.spinAnimator1.cancel();
            page.spinAnimator2.cancel();
            // The rows removed are exactly those collected before the work started.
            page.adapter.items.removeAll(checked);
            page.adapter.notifyDataSetChanged();
            // The count is the checked items and the size is freed passed to SizeFormatter.
            page.tipText.setText("已清理 " + checked.size() + " 项，释放 " + SizeFormatter.formatSize(freed));
        });
    }

    /** Deletes the recorded files under the folder, so that deleteRecursively can remove its folders. */
    private static void deleteFiles(String folder) {
        MyDb.FileInfoDao dao = MyDb.get().getFileInfoDao();
        // Folders in the records are emptied by recursion; a file's record is dropped only when
        // its delete succeeds.
        for (FileInfo info : dao.getDirFiles(folder)) {
            if (info.isDir) {
                deleteFiles(info.path);
            } else if (new File(info.path).delete()) {
                dao.delete(info.path);
            }
        }
    }
}
