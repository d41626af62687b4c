/*
 * Finds the file path of the second viewer's current image in the shared image data, and fails
 * when that file no longer exists.
 */
package uiaction;

import com.weltatro.appmanage.bean.ImageData;
import com.weltatro.appmanage.ui.ActivityImage2;
import com.weltatro.appmanage.util.AppDataHolder;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.concurrent.Callable;

/** The path of the second viewer's current image, which must exist. */
public final class Image2Loader implements Callable<String> {
    public final ActivityImage2 page;
    public final int kind;

    public Image2Loader(ActivityImage2 page, int kind) {
        this.page = page;
        this.kind = kind;
    }

    @Override
    public String call() throws FileNotFoundException {
        ImageData images = AppDataHolder.instance.imageData;
        String path = images.wpFiles.get(images.position).path;
        // The exception's message is the path itself, which Image2Observer.onError shows after its
        // prefix; a position outside wpFiles fails earlier, in get.
        if (!new File(path).exists()) throw new FileNotFoundException(path);
        return path;
    }
}
