/*
 * Opens one app screen under Robolectric and prints its visible text, with the setup taken from
 * system properties. Files, images and an APK intent are staged before the Activity is built,
 * because the screen may read them while it starts. The main looper is then drained and an
 * optional view is clicked. Last, the view tree's text and the latest toast are printed.
 */
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weltatro.appmanage.bean.ImageData;
import com.weltatro.appmanage.util.AppDataHolder;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        String screen = System.getProperty("screen");
        // Without a screen name the test passes doing nothing, so a plain test run skips it.
        if (screen == null || screen.isEmpty()) return;
        String files = System.getProperty("files");
        if (files != null) {
            for (File file : new File(files).listFiles()) {
                Files.copy(file.toPath(), new File(RuntimeEnvironment.getApplication().getFilesDir(), file.getName()).toPath(),
                        StandardCopyOption.REPLACE_EXISTING);
            }
        }
        String images = System.getProperty("images");
        for (String path : images == null ? new String[0] : images.split(",")) {
            AppDataHolder.instance.imageData.bdFiles.add(new ImageData.ImageFile(new File(path)));
            AppDataHolder.instance.imageData.wpFiles.add(new ImageData.ImageFile(new File(path)));
        }
        // The screen is a simple class name, so screen=Foo loads com.weltatro.appmanage.ui.Foo; a
        // class that is not an Activity fails in asSubclass.
        Class<? extends Activity> page = Class.forName("com.weltatro.appmanage.ui." + screen).asSubclass(Activity.class);
        String apk = System.getProperty("apk");
        Intent intent = new Intent();
        if (apk != null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.fromFile(new File(apk)));
            // These permissions are granted before the Activity is built, so checks made during
            // its startup already see them.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.QUERY_ALL_PACKAGES);
        }
        Activity activity = Robolectric.buildActivity(page, intent).setup().get();
        // Twenty rounds of idling with 50 ms pauses, about one second in all, let work posted to
        // the main thread from other threads run before the text is read.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        String click = System.getProperty("click");
        if (click != null) {
            // The click property is a view id name, turned into its numeric id at run time; the
            // looper is idled again so work posted by the click runs.
            activity.findViewById(activity.getResources().getIdentifier(click, "id", activity.getPackageName())).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("== " + screen);
        print(activity.getWindow().getDecorView());
        if (ShadowToast.getLatestToast() != null) System.out.println("[toast] " + ShadowToast.getTextOfLatestToast());
    }

    /**
     * Depth-first walk that prints each non-empty TextView's text; a view that is not VISIBLE is
     * skipped together with its whole subtree.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
