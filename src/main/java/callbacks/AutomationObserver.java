/*
 * Any value other than Boolean TRUE, and any error, count as not started and share stopped; show
 * only sets the start icon and label and needs no instance.
 */
package callbacks;

import android.content.Intent;
import android.provider.Settings;

import com.huawei.gjservice.R;
import com.weltatro.appmanage.ui.ActivityAutomation;

import common.FlagStore;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/** Shows whether the service started; when not, opens the accessibility settings unless withoutCheck. */
public final class AutomationObserver implements Observer<Object> {
    public final ActivityAutomation page;
    public final boolean withoutCheck;
    public final int kind;

    public AutomationObserver(ActivityAutomation page, boolean withoutCheck, int kind) {
        this.page = page;
        this.withoutCheck = withoutCheck;
        this.kind = kind;
    }

    public static void show(ActivityAutomation page, boolean running) {
        page.startIcon.setImageResource(running ? R.drawable.tp_ai1 : R.drawable.tp_check2);
        page.startLabel.setText(running ? "服务运行中" : "开启服务(总开关)");
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Object enabled) {
        if (Boolean.TRUE.equals(enabled)) {
            show(page, true);
            // Running is also recorded through FlagStore under ACC_IS_RUNNING.
            FlagStore.set(page, "ACC_IS_RUNNING");
        } else {
            stopped();
        }
    }

    @Override
    public void onError(Throwable e) {
        stopped();
    }

    private void stopped() {
        show(page, false);
        // With withoutCheck true the failure is only shown and settings are not opened.
        if (!withoutCheck) {
            page.resultLauncher.launch(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS));
        }
    }

    @Override
    public void onComplete() {
    }
}
