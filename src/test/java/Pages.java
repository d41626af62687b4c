/*
 * Shared helpers that let the tests act like a user on Robolectric pages. They run the main
 * looper, click RecyclerView rows, answer the newest AlertDialog and install fake launcher apps,
 * and they read back toasts and broadcasts. Dialog helpers always act on the newest dialog, so
 * tests must call them in the order the page opens its dialogs.
 */
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

final class Pages {
    /**
     * Polls up to 200 times, running queued main-looper work and sleeping 10 ms so background
     * threads can post their results, about two seconds in all; the final assert fails the test if
     * the condition never holds.
     */
    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Runs pending work first so the rows are laid out; position is an index among the child
     * views, not an adapter position.
     */
    static void click(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        list.getChildAt(position).performClick();
    }

    static void addApp(String pack, String label) {
        addApp(pack, label, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    }

    /**
     * Installs the package and also registers a launcher-style ResolveInfo for the intent, so both
     * package lookups and intent queries find the app; the activity is named after the package
     * plus .Main.
     */
    static void addApp(String pack, String label, Intent intent) {
        ApplicationInfo app = new ApplicationInfo();
        app.packageName = pack;
        app.nonLocalizedLabel = label;
        PackageInfo info = new PackageInfo();
        info.packageName = pack;
        info.applicationInfo = app;
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.installPackage(info);
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = pack;
        launcher.activityInfo.name = pack + ".Main";
        launcher.activityInfo.applicationInfo = app;
        launcher.nonLocalizedLabel = label;
        pm.addResolveInfoForIntent(intent, launcher);
    }

    /**
     * Expects the newest dialog's custom view to be an EditText; idling after the positive click
     * lets posted work run, such as a follow-up dialog.
     */
    static void enter(String text) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(text);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks a list item of the newest dialog without idling, so chained picks act on whatever
     * dialog is newest at once.
     */
    static void pick(int which) {
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(which);
    }

    /**
     * Idles first so toasts posted to the looper are shown before the newest one is read.
     */
    static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Returns the actions of every broadcast the application has sent so far, in order.
     */
    static List<String> broadcasts() {
        return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .map(Intent::getAction).collect(Collectors.toList());
    }
}
