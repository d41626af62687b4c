/*
 * Checks three pages that write system state. The immersive page edits the policy_control global
 * setting, and the input method page changes the default input method in secure settings. The
 * installer reads an APK from a file URI and installs it. Each test first seeds the shadowed
 * package manager, settings or input method list. It then polls adapters or views with
 * Pages.idleUntil, because loading happens off the main thread.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import adapters.AppItem;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.gjservice.R;
import com.weltatro.appmanage.ui.ActivityImmersive;
import com.weltatro.appmanage.ui.ActivityInputMethod;
import com.weltatro.appmanage.ui.ActivityInstaller;

import java.io.File;
import java.util.Arrays;

import listadapter.ItemList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImmersiveInputTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Reads the raw global value, which holds colon-separated mode=package entries.
     */
    private String policy() {
        return Settings.Global.getString(app.getContentResolver(), "policy_control");
    }

    @Test
    public void immersiveModesAreListedAndWritten() throws Exception {
        Pages.addApp("com.example.a", "地图");
        Pages.addApp("com.example.b", "音乐");
        // com.example.a starts in full-screen mode and com.other, which is not installed, in
        // status mode; the later values show the com.other entry is kept untouched.
        Settings.Global.putString(app.getContentResolver(), "policy_control", "immersive.full=com.example.a:immersive.status=com.other");
        ActivityImmersive page = Robolectric.buildActivity(ActivityImmersive.class).setup().get();
        Pages.idleUntil(() -> page.appAdapter.getItemCount() == 2);
        // Function row 1 lists only apps in full-screen mode, leaving com.example.a; option 0
        // removes its entry, so only the status entry remains and the filtered list empties.
        page.gnAdapter.itemClickListener.onItemClick(null, 1);
        assertEquals("全屏模式", page.titleView.getText().toString());
        Pages.idleUntil(() -> page.appAdapter.getItemCount() == 1);
        page.appAdapter.itemClickListener.onItemClick(null, 0);
        Pages.pick(0);
        assertEquals("immersive.status=com.other", policy());
        Pages.idleUntil(() -> page.appAdapter.getItemCount() == 0);

        // Row 0 lists all launcher apps again; option 1 on com.example.b is expected to write its
        // full-screen entry ahead of the existing status entry.
        page.gnAdapter.itemClickListener.onItemClick(null, 0);
        Pages.idleUntil(() -> page.appAdapter.getItemCount() == 2);
        page.appAdapter.itemClickListener.onItemClick(null, 1);
        Pages.pick(1);
        assertEquals("immersive.full=com.example.b:immersive.status=com.other", policy());
    }

    @Test
    public void inputMethodsAreListedAndTheClickedOneIsDefault() throws Exception {
        InputMethodManager imm = (InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE);
        shadowOf(imm).setInputMethodInfoList(Arrays.asList(new InputMethodInfo("com.a", "com.a.Ime", "甲", null),
                new InputMethodInfo("com.b", "com.b.Ime", "乙", null)));
        // The stored default uses the short component form, and the page is expected to match it
        // to com.a and mark row 0 as selected.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, "com.a/.Ime");
        ActivityInputMethod page = Robolectric.buildActivity(ActivityInputMethod.class).setup().get();
        ItemList list = (ItemList) ((RecyclerView) page.findViewById(R.id.v_list)).getAdapter();
        Pages.idleUntil(() -> list.getItemCount() == 2);
        assertTrue(((AppItem) list.getItem(0)).selected);
        // Clicking row 1 writes com.b in the same short form and moves the selection mark from row
        // 0 to row 1.
        list.itemClickListener.onItemClick(null, 1);
        assertEquals("com.b/.Ime", Settings.Secure.getString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD));
        assertTrue(((AppItem) list.getItem(1)).selected && !((AppItem) list.getItem(0)).selected);

        // In the action list, row 1 opens the system input method settings and row 0 finishes the
        // page; the effect of row 2 is not checked.
        ItemList actions = (ItemList) ((RecyclerView) page.findViewById(R.id.v_list_gn)).getAdapter();
        actions.itemClickListener.onItemClick(null, 1);
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(page).getNextStartedActivity().getAction());
        actions.itemClickListener.onItemClick(null, 2);
        actions.itemClickListener.onItemClick(null, 0);
        assertTrue(page.isFinishing());
    }

    private ActivityInstaller install(File apk) {
        return Robolectric.buildActivity(ActivityInstaller.class, new Intent(Intent.ACTION_VIEW, Uri.fromFile(apk))).setup().get();
    }

    @Test
    public void installerShowsTheApkAndInstallsIt() throws Exception {
        // The build output resources.ap_ serves as a readable package of this app itself, which
        // gives the package name and version expected below.
        File apk = new File("target/resources.ap_");
        ActivityInstaller page = install(apk);
        // Without storage permissions the page shows a permission title, and its primary button
        // only closes the page.
        assertEquals("没有存储权限", page.titleView.getText().toString());
        page.primaryButton.performClick();
        assertTrue(page.isFinishing());

        // After these grants, pom.xml is read but is not a package, so the page must show the
        // unreadable-package title.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.QUERY_ALL_PACKAGES);
        ActivityInstaller notApk = install(new File("pom.xml"));
        Pages.idleUntil(() -> notApk.titleView.getText().toString().equals("无法读取此安装包"));
        ActivityInstaller read = install(apk);
        // In this test, a non-null loadTask marks that parsing has started and the package details
        // are ready to read.
        Pages.idleUntil(() -> read.loadTask != null);
        assertEquals("com.huawei.gjservice", read.packageView.getText().toString());
        assertEquals("1.0 (1)", read.versionView.getText().toString());
        assertEquals(View.VISIBLE, read.topLayout.getVisibility());
        // The first click installs and the title is polled until it reports success; the second
        // click finishes the page.
        read.primaryButton.performClick();
        Pages.idleUntil(() -> read.titleView.getText().toString().equals("安装成功"));
        read.primaryButton.performClick();
        assertTrue(read.isFinishing());
    }
}
