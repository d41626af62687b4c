/*
 * Shows a finished scan: the junk list becomes the adapter's items and the tip gives count and
 * summed size, or a no-junk message when empty; an error shows its message.
 */
package callbacks;

import com.weltatro.appmanage.db.FileInfo;
import com.weltatro.appmanage.ui.ActivityClean;

import format.SizeFormatter;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public final class CleanObserver implements Observer<Object> {
    public final ActivityClean page;
    public final int kind;

    public CleanObserver(ActivityClean page, int kind) {
        this.page = page;
        this.kind = kind;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Object result) {
        List<?> junk = (List<?>) result;
        long size = 0;
        for (Object item : junk) {
            // Uses each row's scanned size, e.g. rows of 100 and 150 bytes give 250 for
            // SizeFormatter.
            size += ((FileInfo) item).size;
        }
        page.adapter.setItems(junk);
        page.tipText.setText(junk.isEmpty() ? "没有发现垃圾文件" : "发现 " + junk.size() + " 项 (" + SizeFormatter.formatSize(size) + ")");
    }

    @Override
    public void onError(Throwable e) {
        page.tipText.setText("扫描失败：" + e.getMessage());
    }

    @Override
    public void onComplete() {
    }
}
