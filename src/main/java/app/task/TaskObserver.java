/*
 * An RxJava Observer whose kind chooses both how page is cast and how the result is read: text for
 * a value, an adapter's items for a list, or the installer's views for a LoadTask. A kind outside
 * the switch ignores its result, and onError does more than print only for kind 17.
 */
package app.task;

import android.view.View;

import base.BaseActivity;

import com.weltatro.appmanage.ui.ActivityCleanMemoryWhitelist;
import com.weltatro.appmanage.ui.ActivityImmersive;
import com.weltatro.appmanage.ui.ActivityInstaller;
import com.weltatro.appmanage.ui.ActivityKeyMapLogcatSet;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

import loader.LoadTask;

/**
 * Shows the result of a page's background task on the main thread: 18 the system log level, 10
 * the apps of the memory-clean whitelist, 16 the immersive page's apps, 17 the installer's APK.
 */
public final class TaskObserver implements Observer<Object> {
    public final int kind;
    public final BaseActivity page;

    public TaskObserver(int kind, BaseActivity page) {
        this.kind = kind;
        this.page = page;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
    }

    @Override
    public void onNext(@NonNull Object result) {
        // A page of another class than its kind expects fails here with ClassCastException.
        switch (kind) {
            case 18:
                ((ActivityKeyMapLogcatSet) page).logLevelText.setText(String.valueOf(result));
                break;
            case 10:
                ((ActivityCleanMemoryWhitelist) page).adapter.setItems((List<?>) result);
                break;
            case 16:
                // The loaded apps are appended to cachedApps and the whole cache shown;
                // ActivityCallback's filter later reads this same cache.
                ActivityImmersive immersive = (ActivityImmersive) page;
                immersive.cachedApps.addAll((List<?>) result);
                immersive.appAdapter.setItems(immersive.cachedApps);
                break;
            case 17:
                ActivityInstaller installer = (ActivityInstaller) page;
                // A result arriving after the installer page is destroyed is dropped, so no view
                // of that page is touched.
                if (installer.destroyed) break;
                LoadTask apk = (LoadTask) result;
                // Kept in the page's loadTask field as well as shown.
                installer.loadTask = apk;
                // The page becomes an install prompt: title, icon, label, package and version are
                // filled, the top layout and second button shown.
                installer.titleView.setText("是否安装此应用？");
                installer.iconView.setImageDrawable(apk.icon);
                installer.nameView.setText(apk.label);
                installer.packageView.setText(apk.packageName);
                installer.versionView.setText(apk.version);
                installer.topLayout.setVisibility(View.VISIBLE);
                installer.primaryButton.setText("安装");
                installer.secondaryButton.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {
        e.printStackTrace();
        // Only the installer shows a failure message; for other kinds the error is just printed.
        if (kind == 17) {
            ((ActivityInstaller) page).titleView.setText("无法读取此安装包");
            ((ActivityInstaller) page).primaryButton.setText("好的");
        }
    }

    @Override
    public void onComplete() {
    }
}
