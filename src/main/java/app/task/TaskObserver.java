package app.task;

import base.BaseActivity;

import com.weltatro.appmanage.ui.ActivityCleanMemoryWhitelist;
import com.weltatro.appmanage.ui.ActivityImmersive;
import com.weltatro.appmanage.ui.ActivityKeyMapLogcatSet;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

/**
 * Shows the result of a page's background task on the main thread: 18 the system log level, 10
 * the apps of the memory-clean whitelist, 16 the immersive page's apps.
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
        switch (kind) {
            case 18:
                ((ActivityKeyMapLogcatSet) page).logLevelText.setText(String.valueOf(result));
                break;
            case 10:
                ((ActivityCleanMemoryWhitelist) page).adapter.setItems((List<?>) result);
                break;
            case 16:
                ActivityImmersive immersive = (ActivityImmersive) page;
                immersive.cachedApps.addAll((List<?>) result);
                immersive.appAdapter.setItems(immersive.cachedApps);
                break;
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onComplete() {
    }
}
