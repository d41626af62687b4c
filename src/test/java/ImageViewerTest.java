/*
 * Tests both image viewer activities against three PNG files shared through the ImageData in
 * AppDataHolder. Setup writes the files into a temporary folder and adds each to both bdFiles and
 * wpFiles, so both lists point at the same files. The tests drive the pages with D-pad key events
 * and button clicks, and they advance the main looper clock to check timed auto-play. The second
 * viewer loads off the main thread, so its text is polled rather than read at once.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.weltatro.appmanage.bean.ImageData;
import com.weltatro.appmanage.ui.ActivityImage;
import com.weltatro.appmanage.ui.ActivityImage2;
import com.weltatro.appmanage.util.AppDataHolder;
import com.weltatro.appmanage.util.Settings;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageViewerTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Taken from a shared holder, so the files added in setup are the ones the pages see, and
     * images.position shows which one is current.
     */
    private final ImageData images = AppDataHolder.instance.imageData;
    private File first;

    @Before
    public void images() throws Exception {
        for (int i = 1; i <= 3; i++) {
            File file = tmp.newFile(i + ".png");
            // Width is 10 times the index, giving 10x20, 20x20 and 30x20 images that can be told
            // apart by size.
            ImageIO.write(new BufferedImage(10 * i, 20, BufferedImage.TYPE_INT_RGB), "png", file);
            images.bdFiles.add(new ImageData.ImageFile(file));
            images.wpFiles.add(new ImageData.ImageFile(file));
        }
        first = new File(images.bdFiles.get(0).path);
    }

    /**
     * Sends only a key-down event; the assertions depend on the views reacting to the down event.
     */
    private static void key(View view, int keyCode) {
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
    }

    @Test
    public void pagesWrapDeletesAndCloses() {
        ActivityImage page = Robolectric.buildActivity(ActivityImage.class).setup().get();
        assertEquals("第 1 张，共 3 张", page.fileCountView.getText().toString());
        assertEquals("10*20   " + first.length() + "B", page.fileInfoView.getText().toString());
        // Left from the first image wraps to the last, and right from the last wraps back to the
        // first.
        key(page.imageView, KeyEvent.KEYCODE_DPAD_LEFT);
        assertEquals("3.png", page.fileNameView.getText().toString());
        key(page.imageView, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals("1.png", page.fileNameView.getText().toString());

        // Deleting removes the file from disk and shows the next image, now first of two; two more
        // deletes empty the list, and the page finishes.
        page.deleteButton.performClick();
        assertFalse(first.exists());
        assertEquals("第 1 张，共 2 张", page.fileCountView.getText().toString());
        assertEquals("2.png", page.fileNameView.getText().toString());
        page.deleteButton.performClick();
        page.deleteButton.performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void autoPlayMovesOnAfterItsSeconds() {
        ActivityImage page = Robolectric.buildActivity(ActivityImage.class).setup().get();
        // Three decrements are expected to reach 1s, and one increment stores 2 under
        // autoPlaySeconds.
        for (int i = 0; i < 3; i++) page.timeReduceButton.performClick();
        assertEquals("1s", page.timeText.getText().toString());
        page.timeAddButton.performClick();
        assertEquals(2, Settings.current.prefs.getInt("autoPlaySeconds", 0));
        page.autoCheckBox.setChecked(true);
        // With 2 seconds set, 1900 ms of looper time must not advance yet, and the next 100 ms
        // reaches 2000 ms and moves to index 1; unchecking must cancel any further advance.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertEquals(0, images.position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(1, images.position);
        page.autoCheckBox.setChecked(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(1, images.position);
    }

    @Test
    public void secondViewerLoadsInTheBackgroundAndRotates() throws Exception {
        ActivityImage2 page = Robolectric.buildActivity(ActivityImage2.class).setup().get();
        // The second viewer hides delete, and it fills its texts from a background load.
        assertEquals(View.GONE, page.deleteButton.getVisibility());
        Pages.idleUntil(() -> page.fileCountView.getText().toString().equals("第 1 张，共 3 张"));
        key(page.imageView, KeyEvent.KEYCODE_DPAD_LEFT);
        Pages.idleUntil(() -> page.fileNameView.getText().toString().equals("3.png"));
        page.rotationButton.performClick();
        // One rotation and a save write the rotated bitmap, so the 30x20 third image comes back 30
        // pixels high, and saving resets the view orientation to 0.
        key(page.saveButton, KeyEvent.KEYCODE_ENTER);
        assertEquals(30, ImageIO.read(new File(images.wpFiles.get(2).path)).getHeight());
        assertEquals(0, page.imageView.getOrientation());
        page.rotationButton.performClick();
        assertEquals(90, page.imageView.getOrientation());
        // Moving to another image also resets a pending rotation of 90 to 0.
        key(page.imageView, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals(0, page.imageView.getOrientation());
    }
}
