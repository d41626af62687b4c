/*
 * One object is a background Callable for kinds 18, 20 and 22 and a list click handler for 19; arg
 * holds what each kind needs: filter text, the list to fill, the APK's URI, or the input method
 * adapter.
 */
package callback;

import adapters.AppItem;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import base.BaseActivity;

import com.weltatro.appmanage.ui.ActivityImmersive;
import com.weltatro.appmanage.ui.ActivityInstaller;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import listadapter.ItemList;
import listadapter.OnItemClick;

import loader.LoadTask;

import uiaction.ImmersiveCallback;

/**
 * 18 shows the immersive page's apps of its mode whose name holds the text; 19 an input method
 * click makes it the default; 20 lists the installed input methods, the default one marked; 22
 * reads the APK of the URI for the installer.
 */
public final class ActivityCallback implements Callable<Object>, OnItemClick {
    public final BaseActivity page;
    public final int kind;
    public final Object arg;

    public ActivityCallback(BaseActivity page, int kind, Object arg) {
        this.page = page;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public Object call() throws Exception {
        // The APK is copied under the cache directory as install.apk before parsing, because
        // getPackageArchiveInfo reads a file path; every call uses that same name.
        if (kind == 22) {
            File file = new File(page.getCacheDir(), "install.apk");
            ((ActivityInstaller) page).copyUriToFile((Uri) arg, file);
            PackageManager pm = page.getPackageManager();
            PackageInfo info = pm.getPackageArchiveInfo(file.getPath(), 0);
            // A file that does not parse as a package ends the call with an exception instead of a
            // result.
            if (info == null) throw new Exception("not an APK");
            // the archive's resources are found through its path
            info.applicationInfo.sourceDir = info.applicationInfo.publicSourceDir = file.getPath();
            // Version text joins name and code, e.g. versionName 1.2 and versionCode 5 give "1.2
            // (5)".
            return new LoadTask(file, String.valueOf(info.applicationInfo.loadLabel(pm)), info.applicationInfo.loadIcon(pm),
                    info.packageName, info.versionName + " (" + info.versionCode + ")");
        }
        // Only kind 20 uses this value, though it is read for every kind but 22.
        String defaultIme = Settings.Secure.getString(page.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
        if (kind == 20) {
            // The caller's list is filled in place and returned, so entries already in it come
            // first; each row's pack is the input method id, selected only for the id equal to the
            // default.
            List<Object> list = (List<Object>) arg;
            for (InputMethodInfo ime : ((InputMethodManager) page.getSystemService(Context.INPUT_METHOD_SERVICE)).getInputMethodList()) {
                list.add(new AppItem(String.valueOf(ime.loadLabel(page.getPackageManager())), ime.getId(), false, ime.getId().equals(defaultIme)));
            }
            return list;
        }
        // Every kind other than 22 and 20 filters the immersive page's cached apps.
        ActivityImmersive immersive = (ActivityImmersive) page;
        // Read once for all apps; ImmersiveCallback.mode derives each package's mode from this one
        // string.
        String policy = Settings.Global.getString(page.getContentResolver(), "policy_control");
        List<AppItem> shown = new ArrayList<>();
        for (Object item : immersive.cachedApps) {
            AppItem app = (AppItem) item;
            int mode = ImmersiveCallback.mode(policy, app.pack);
            // modeIndex 2 keeps any app whose mode is not 0; other indexes keep only an equal
            // mode, e.g. modeIndex 1 keeps mode 1 but not mode 3. The name test is case sensitive
            // and empty text matches every app.
            if ((immersive.modeIndex == 2 ? mode != 0 : mode == immersive.modeIndex) && app.name.contains((String) arg)) shown.add(app);
        }
        // The adapter is updated on the UI thread, not the calling thread; the same list is also
        // returned.
        page.runOnUiThread(() -> immersive.appAdapter.setItems(shown));
        return shown;
    }

    @Override
    public void onItemClick(View view, int position) {
        // For the click role, arg is the input method list's adapter.
        ItemList adapter = (ItemList) arg;
        AppItem picked = (AppItem) adapter.getItem(position);
        // Writing a secure setting needs the permission to write secure settings; without it
        // Android throws SecurityException.
        Settings.Secure.putString(page.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, picked.pack);
        // Compared by identity, so only the clicked row ends up checked and all others are cleared
        // before every row is redrawn.
        for (Object item : adapter.items) {
            ((AppItem) item).selected = item == picked;
        }
        adapter.notifyDataSetChanged();
    }
}
