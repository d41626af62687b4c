/*
 * Holds the helpers that both image viewers call from their listeners. Each helper takes the page
 * as a BaseActivity and uses instanceof to pick ActivityImage or ActivityImage2, so any other page
 * type fails its cast. The image position is shared through AppDataHolder, while each page keeps
 * its own turn in imageScale and its own slideHandler. rotate writes imageScale, and toggleBars
 * and save read it.
 */
package uiaction;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.view.View;
import android.widget.TextView;

import base.BaseActivity;

import com.huawei.gjservice.R;
import com.weltatro.appmanage.ui.ActivityImage;
import com.weltatro.appmanage.ui.ActivityImage2;
import com.weltatro.appmanage.util.AppDataHolder;
import com.weltatro.appmanage.util.Settings;
import com.weltatro.appmanage.view.MyImageView;

import handler.ActivityHandler;

import java.io.FileOutputStream;

/** What the two image viewers (ActivityImage, ActivityImage2) share; both use the activity_image layout. */
public final class Images {
    /**
     * Moves the shared position by delta and shows the image again, so delta 0 just reloads the
     * current one. The view's turn goes back to 0 first so the next image is not drawn turned.
     */
    public static void step(BaseActivity page, int delta) {
        AppDataHolder.instance.imageData.position += delta;
        ((MyImageView) page.findViewById(R.id.v_image)).setOrientation(MyImageView.ORIENTATION_0);
        if (page instanceof ActivityImage) {
            ((ActivityImage) page).showCurrentImage();
        } else {
            ((ActivityImage2) page).showCurrentImage();
        }
    }

    static void hideBars(BaseActivity page) {
        if (page instanceof ActivityImage) {
            ((ActivityImage) page).hideControls();
        } else {
            ((ActivityImage2) page).hideControls();
        }
    }

    /**
     * imageScale holds the turn in degrees as rotate writes it: 0, 90, 180 or 270.
     */
    static float scale(BaseActivity page) {
        return page instanceof ActivityImage ? ((ActivityImage) page).imageScale : ((ActivityImage2) page).imageScale;
    }

    static ActivityHandler slideHandler(BaseActivity page) {
        return page instanceof ActivityImage ? ((ActivityImage) page).slideHandler : ((ActivityImage2) page).slideHandler;
    }

    /**
     * The first viewer reads bdFiles at the shared position; the second uses currentPath, which
     * Image2Observer sets on each display.
     */
    static String path(BaseActivity page) {
        return page instanceof ActivityImage ? AppDataHolder.instance.imageData.bdFiles.get(AppDataHolder.instance.imageData.position).path
                : ((ActivityImage2) page).currentPath;
    }

    static void toggle(BaseActivity page, int id) {
        View view = page.findViewById(id);
        view.setVisibility(view.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /** Shows the bars when hidden (and the save button once rotated), hides them when shown. */
    static void toggleBars(BaseActivity page) {
        if (page.findViewById(R.id.v_lay_bottom).getVisibility() == View.VISIBLE) {
            hideBars(page);
            return;
        }
        page.findViewById(R.id.v_lay_top).setVisibility(View.VISIBLE);
        page.findViewById(R.id.v_lay_bottom).setVisibility(View.VISIBLE);
        if (scale(page) > 0) page.findViewById(R.id.v_btn_save).setVisibility(View.VISIBLE);
    }

    /** Changes the auto-play seconds by delta, never below 1, and saves them. */
    static void seconds(BaseActivity page, int delta) {
        Settings settings = Settings.current;
        // Example: at 1 second, delta -1 gives 0, which Math.max raises back to 1.
        settings.autoPlaySeconds = Math.max(1, settings.autoPlaySeconds + delta);
        settings.save();
        ((TextView) page.findViewById(R.id.v_text_time)).setText(settings.autoPlaySeconds + "s");
    }

    /** Turns the image 90° more; imageScale records the turn, and save is offered. */
    static void rotate(BaseActivity page) {
        MyImageView image = page.findViewById(R.id.v_image);
        // Example: from 270 the next turn is (270 + 90) % 360 = 0, so the save button is hidden
        // again.
        int degrees = ((int) scale(page) + 90) % 360;
        image.setOrientation(degrees);
        if (page instanceof ActivityImage) {
            ((ActivityImage) page).imageScale = degrees;
        } else {
            ((ActivityImage2) page).imageScale = degrees;
        }
        page.findViewById(R.id.v_btn_save).setVisibility(degrees > 0 ? View.VISIBLE : View.GONE);
    }

    /** Writes the turned image over its file (PNG, or JPEG for other names), then shows it again. */
    static void save(BaseActivity page) {
        String path = path(page);
        Bitmap source = BitmapFactory.decodeFile(path);
        Matrix matrix = new Matrix();
        matrix.postRotate(scale(page));
        Bitmap turned = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        try (FileOutputStream out = new FileOutputStream(path)) {
            // The name's ending is compared in lower case, so photo.PNG stays PNG and any other
            // ending, such as .webp, is written as JPEG at quality 100.
            turned.compress(path.toLowerCase().endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This runs even when the write failed. The file is shown as it now is, and step resets
        // the view's turn to 0.
        step(page, 0);
    }

    public static void autoPlay(BaseActivity page, boolean on) {
        // Clearing any pending message 0 first keeps at most one timer queued; with on false the
        // timer is only cancelled.
        slideHandler(page).removeMessages(0);
        // The long multiplication gives milliseconds, so 5 seconds become 5000.
        if (on) slideHandler(page).sendEmptyMessageDelayed(0, Settings.current.autoPlaySeconds * 1000L);
    }
}
