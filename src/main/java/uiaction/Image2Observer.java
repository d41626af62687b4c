/*
 * Receives the path that Image2Loader found and fills the second viewer with the image, its
 * position counter, file name, pixel size and stored file size. currentPath is set first because
 * later steps, such as Images.save, read the page's path from it. When auto-play is on, every
 * shown image restarts the timer. A failure only writes the error into the name field.
 */
package uiaction;

import android.graphics.BitmapFactory;

import com.weltatro.appmanage.bean.ImageData;
import com.weltatro.appmanage.ui.ActivityImage2;
import com.weltatro.appmanage.util.AppDataHolder;
import com.weltatro.appmanage.util.Settings;

import format.SizeFormatter;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/** Shows the image that Image2Loader found, with its number, name, size, and goes on auto-playing. */
public final class Image2Observer implements Observer<Object> {
    public final ActivityImage2 page;
    public final int kind;

    public Image2Observer(ActivityImage2 page, int kind) {
        this.page = page;
        this.kind = kind;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Object result) {
        ImageData images = AppDataHolder.instance.imageData;
        page.currentPath = (String) result;
        page.displayImage(page.currentPath);
        // position is zero-based, so position 0 in a list of 12 shows as image 1 of 12.
        page.fileCountView.setText("第 " + (images.position + 1) + " 张，共 " + images.wpFiles.size() + " 张");
        page.fileNameView.setText(images.wpFiles.get(images.position).name);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, only the width and height are read into options and no
        // bitmap is allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(page.currentPath, options);
        page.fileInfoView.setText(options.outWidth + "*" + options.outHeight + "   " + SizeFormatter.formatSize(images.wpFiles.get(images.position).size));
        if (Settings.current.autoPlay) Images.autoPlay(page, true);
    }

    @Override
    public void onError(Throwable e) {
        page.fileNameView.setText("图片不存在：" + e.getMessage());
    }

    @Override
    public void onComplete() {
    }
}
