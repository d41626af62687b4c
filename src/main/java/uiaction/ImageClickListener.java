/*
 * Routes the image viewer's button clicks by kind to the Images helpers or, for delete, to the
 * shared bdFiles list. Because page is only a BaseActivity, the same listener serves both viewers.
 */
package uiaction;

import android.view.View;

import base.BaseActivity;

import com.huawei.gjservice.R;
import com.weltatro.appmanage.bean.ImageData;
import com.weltatro.appmanage.util.AppDataHolder;

import java.io.File;

/**
 * The image viewer's clicks: 0 return, 1/2 auto-play seconds -1/+1, 3 the image shows or hides
 * the bars, 4 the auto-play panel, 5 deletes the image, 6 turns it, 7 saves the turned image.
 */
public class ImageClickListener implements View.OnClickListener {
    public final BaseActivity page;
    public final int kind;

    public ImageClickListener(BaseActivity page, int kind) {
        this.page = page;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                page.finish();
                break;
            case 1:
            case 2:
                // Kind 1 gives -1 and kind 2 gives +1; seconds keeps the result at 1 or more.
                Images.seconds(page, kind == 1 ? -1 : 1);
                break;
            case 3:
                Images.toggleBars(page);
                break;
            case 4:
                Images.toggle(page, R.id.v_lay_auto);
                break;
            case 5:
                // the next image takes the deleted one's place; with none left the page closes
                ImageData images = AppDataHolder.instance.imageData;
                // remove shifts the later entries down. With files a, b, c at position 1, b's file
                // is deleted and position 1 now names c, which step(page, 0) then shows with the
                // turn reset.
                new File(images.bdFiles.remove(images.position).path).delete();
                if (images.bdFiles.isEmpty()) {
                    page.finish();
                } else {
                    Images.step(page, 0);
                }
                break;
            case 6:
                Images.rotate(page);
                break;
            case 7:
                Images.save(page);
                break;
        }
    }
}
