/*
 * Exercises the junk-cleaning page and the memory whitelist page. The first test lays out files
 * under the emulated external storage root and waits for the background scan to fill the adapter.
 * It then checks the summary text, the rows stored in MyDb and what a clean removes. The second
 * test installs a system package and a launcher app and seeds the whitelist in ConfigHolder. It
 * checks that marks survive a reopened page and end up in the memoryWhitelist preference.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;

import adapters.AppItem;

import com.huawei.gjservice.R;
import com.weltatro.appmanage.db.FileInfo;
import com.weltatro.appmanage.db.MyDb;
import com.weltatro.appmanage.ui.ActivityClean;
import com.weltatro.appmanage.ui.ActivityCleanMemoryWhitelist;

import config.ConfigHolder;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CleanTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Creates the parent directories first, because Files.write fails when they are missing, and
     * fills the file with size zero bytes so the sizes in the summary are exact.
     */
    private static File file(File dir, String name, int size) throws Exception {
        File file = new File(dir, name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[size]);
        return file;
    }

    @Test
    public void scansAndCleansTheCheckedJunk() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        file(root, "app/cache/img/a.bin", 100);
        file(root, "app/cache/b.log", 50);
        File log = file(root, "run.log", 10);
        File keep = file(root, "keep.txt", 5);
        // This directory exists so the test can check below that deleteRecursively refuses it and
        // that it survives the clean.
        new File(root, "Android").mkdir();
        ActivityClean page = Robolectric.buildActivity(ActivityClean.class).setup().get();
        // Two rows are expected: the app/cache group (100 + 50 = 150 bytes) and run.log (10
        // bytes), for 160B in total; keep.txt is not reported.
        Pages.idleUntil(() -> page.adapter.getItemCount() == 2);
        assertEquals("发现 2 项 (160B)", page.tipText.getText().toString());
        // The scan records four rows for the root directory in the DAO; only the count is checked.
        assertEquals(4, MyDb.get().getFileInfoDao().getDirFiles(root.getPath()).size());

        // The order of the two rows is not fixed, so the cache row is found from the first item's
        // isDir flag: if item 0 is the directory, the test clicks row 0, otherwise row 1.
        int cache = ((FileInfo) page.adapter.getItem(0)).isDir ? 0 : 1;
        Pages.click(page.list, cache);
        // Cleaning runs in the background, so the spinner is checked right after the click and the
        // result is polled.
        page.confirmButton.performClick();
        assertTrue(page.spinAnimator1.isRunning());
        Pages.idleUntil(() -> page.adapter.getItemCount() == 1);
        // Only the checked cache group is removed, freeing 150B, while run.log stays listed as the
        // one remaining row.
        assertEquals("已清理 1 项，释放 150B", page.tipText.getText().toString());
        assertFalse(new File(root, "app/cache").exists());
        assertTrue(log.exists() && keep.exists() && !page.deleteRecursively(root + "/Android") && new File(root, "Android").exists());
        assertEquals(0, MyDb.get().getFileInfoDao().getDirFiles(root.getPath() + "/app").size());
    }

    /**
     * Finds the row for a package; get() throws if that package is not in the list.
     */
    private static AppItem find(ActivityCleanMemoryWhitelist page, String pack) {
        return (AppItem) page.adapter.items.stream().filter(item -> ((AppItem) item).pack.equals(pack)).findFirst().get();
    }

    private static boolean marked(ActivityCleanMemoryWhitelist page, String pack) {
        return find(page, pack).selected;
    }

    @Test
    public void whitelistMarksAndSavesApps() throws Exception {
        PackageInfo system = new PackageInfo();
        system.packageName = "com.example.sys";
        system.applicationInfo = new ApplicationInfo();
        system.applicationInfo.packageName = system.packageName;
        system.applicationInfo.flags = ApplicationInfo.FLAG_SYSTEM;
        // The FLAG_SYSTEM package is the one the system-app button should mark later; together
        // with the launcher app, three rows are expected.
        shadowOf(app.getPackageManager()).installPackage(system);
        Pages.addApp("com.example.music", "音乐");
        ConfigHolder.config.memoryWhitelist.add("com.example.music");
        ActivityCleanMemoryWhitelist page = Robolectric.buildActivity(ActivityCleanMemoryWhitelist.class).setup().get();
        Pages.idleUntil(() -> page.adapter.getItemCount() == 3);
        assertTrue(marked(page, "com.example.music"));
        assertFalse(marked(page, "com.example.sys"));

        // The system button marks system packages, and clicking the music row unmarks it; the
        // reopened page must show both changes, so they are saved when clicked.
        page.findViewById(R.id.v_btn_check_system_app).performClick();
        page.adapter.onItemListener.onItemClick(null, page.adapter.items.indexOf(find(page, "com.example.music")));
        ActivityCleanMemoryWhitelist reopened = Robolectric.buildActivity(ActivityCleanMemoryWhitelist.class).setup().get();
        Pages.idleUntil(() -> reopened.adapter.getItemCount() == 3);
        assertTrue(marked(reopened, "com.example.sys"));
        assertFalse(marked(reopened, "com.example.music"));
        reopened.findViewById(R.id.v_btn_check_all_no).performClick();
        assertFalse(marked(reopened, "com.example.sys"));
        // After check-all-no the saved set must exist and be empty; a missing key would return the
        // null default and isEmpty would throw.
        assertTrue(ConfigHolder.config.prefs.getStringSet("memoryWhitelist", null).isEmpty());
    }
}
