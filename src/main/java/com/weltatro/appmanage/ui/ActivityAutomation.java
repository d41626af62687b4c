/*
 * Shows the automation hub: a master start control and a vertical list of feature entries. The
 * start control's icon and label reflect whether the accessibility service is running. Some
 * entries are added only when a vehicle checker, platform version or installed package allows it.
 * A broadcast receiver and a main-looper handler live as long as the activity and are torn down in
 * onDestroy. Starting the service runs a callable on an I/O thread and delivers its result, with
 * the withoutCheck flag, to an observer on the main thread.
 */
package com.weltatro.appmanage.ui;

import adapters.FeatureAdapter;
import adapters.FeatureItem;

import android.content.ComponentName;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import base.BaseActivity;

import callbacks.AutomationCallback;
import callbacks.AutomationClick;
import callbacks.AutomationObserver;

import com.huawei.gjservice.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.owen.tvrecyclerview.widget.V7LinearLayoutManager;
import com.weltatro.appmanage.carsdk.CarModelChecker;
import com.weltatro.appmanage.carsdk.CarVariantChecker;
import com.weltatro.appmanage.service.AccService;
import com.weltatro.appmanage.util.AppUtils;
import com.weltatro.appmanage.util.AppUtilsHolder;

import common.FlagStore;

import handler.ActivityHandler;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.core.Observable;

import services.ServiceState;

import support.ActivityReceiver;

import vehicle.SteeringKeySdk;

public class ActivityAutomation extends BaseActivity {
    public TvRecyclerView featureList;
    public FeatureAdapter featureAdapter;
    public ConstraintLayout startButton;
    public TextView startLabel;
    public ImageView startIcon;
    public ActivityResultLauncher resultLauncher;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_automation;
    }

    /**
     * The handler is bound to the main looper, so its messages run on the UI thread; onDestroy
     * clears every pending one.
     */
    public final ActivityHandler handler = new ActivityHandler(this, Looper.getMainLooper(), 16);
    public final ActivityReceiver broadcastReceiver = new ActivityReceiver(8, this);

    @Override
    public final void onDestroy() {
        try {
            // unregisterReceiver throws when the receiver was never registered, for example if
            // initView did not run, so the failure is swallowed to let teardown finish.
            unregisterReceiver(broadcastReceiver);
        } catch (Exception ignore) {
        }
        // A null token removes all callbacks and messages, so none of them run against a destroyed
        // activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public final void initView() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(getPackageName() + ".BROADCAST_TO_ACTIVITY");
        registerReceiver(broadcastReceiver, filter);

        // The activity result API requires registration before the activity is started; the
        // launcher is kept in resultLauncher for later launches.
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new AutomationCallback(this, 1));

        findViewById(R.id.v_btn_return).setOnClickListener(new AutomationClick(this, 0));
        findViewById(R.id.v_btn_set).setOnClickListener(new AutomationClick(this, 1));

        startButton = findViewById(R.id.v_btn_start);
        startIcon = findViewById(R.id.v_btn_start_ico);
        startLabel = findViewById(R.id.v_btn_start_name);

        // The control starts with the stopped look, which is replaced below only if the service is
        // found running.
        startIcon.setImageResource(R.drawable.tp_check2);
        startLabel.setText("开启服务(总开关)");

        try {
            // a disabled accessibility component skips the running check
            if (AppUtilsHolder.instance.packageManager.getComponentEnabledSetting(new ComponentName(getPackageName(), AccService.class.getName())) == PackageManager.COMPONENT_ENABLED_STATE_DISABLED)
                throw new Exception();

            // The setting lists enabled services as colon-separated package/class names, so
            // matching the package plus a slash finds any enabled service from this app:
            // "pkg/pkg.Svc:other/other.X" contains "pkg/".
            String s = Settings.Secure.getString(activity.getContentResolver(),
                    Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
            // A null setting is treated as empty, so the check fails quietly instead of throwing.
            if (s == null) s = "";
            if (s.contains(getPackageName() + "/")) {
                FlagStore.set(activity, "ACC_IS_RUNNING");
            }
        } catch (Exception ignored) {
        }

        // The icon and label are decided by the running state, not by the flag written above.
        if (ServiceState.isRunning(activity, AccService.class)) {
            startIcon.setImageResource(R.drawable.tp_ai1);
            startLabel.setText("服务运行中");
        }

        startButton.setOnClickListener(new AutomationClick(this, 2));

        featureList = findViewById(R.id.v_list);
        featureList.setLayoutManager(new V7LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        featureAdapter = new FeatureAdapter();

        if (CarModelChecker.isSupported(activity))
            featureAdapter.addItem(new FeatureItem(R.drawable.tp_car6, "捷途车机：专用映射，按键、车门、档位、大灯！(基于山海T2)"));
        if (CarVariantChecker.isSupported(activity))
            featureAdapter.addItem(new FeatureItem(R.drawable.tp_car6, "吉利星愿：专用映射，按键、档位！(没什么功能)"));

        featureAdapter.addItem(new FeatureItem(R.drawable.tp_yk1, "按键映射：将物理按键映射指定的操作（原生系统驱动）"));
        featureAdapter.addItem(new FeatureItem(R.drawable.tp_yk3, "日志映射：将系统日志映射指定的操作（厂商应用驱动）"));
        featureAdapter.addItem(new FeatureItem(R.drawable.tp_yk2, "事件映射：将某些事件映射指定的操作（系统事件驱动）"));
        featureAdapter.addItem(new FeatureItem(R.drawable.float_icon_transparent_1, "悬浮按钮：悬浮一个按钮，自定义各种映射"));
        featureAdapter.addItem(new FeatureItem(R.drawable.tp_yh6, "侧边手势：左侧、右侧、底部 的各种滑动映射"));
        featureAdapter.addItem(new FeatureItem(R.drawable.tp_click1, "自动点击：如桌面选择时、USB授权时，自动帮你点确定"));

        if (SteeringKeySdk.isAvailable(activity)) {
            FeatureItem steeringItem = new FeatureItem(R.drawable.tp_nissan1, "日产车机：映射方向盘按键（与系统SDK对接）");
            // Below API 28 the steering entry is appended after the fixed entries; from API 28 on
            // it is inserted at index 0, ahead even of the vehicle entries.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                featureAdapter.addItem(steeringItem);
            } else {
                featureAdapter.insertItem(0, steeringItem);
            }
        }

        featureAdapter.addItem(new FeatureItem(R.drawable.tp_rotation, "强制旋转：强制用横屏或竖屏显示应用（强制横屏显示）"));
        featureAdapter.addItem(new FeatureItem(R.drawable.tp_desktop2, "(待开发)个性悬浮：根据不同场景自定义各种各样的悬浮窗口"));
        featureAdapter.addItem(new FeatureItem(R.drawable.tp_add3, "(待开发)个性面板：自定义映射面板，方便在映射里面使用"));
        featureAdapter.addItem(new FeatureItem(R.drawable.tp_add3, "(待开发)Frida：Hook玩法（需root权限或 adb root）"));

        try {
            // getApplicationInfo throws when the package is absent, which skips the entry; the
            // entry is added only if the package exists and this app holds the named permission.
            activity.getPackageManager().getApplicationInfo("com.iflytek.cutefly.speechclient.hmi", 0);
            if (activity.getPackageManager().checkPermission("com.iflytek.autofly.EventBus", activity.getPackageName()) == PackageManager.PERMISSION_GRANTED)
                featureAdapter.addItem(new FeatureItem(R.drawable.tp_add3, "(待开发)加强原车讯飞语音识别（对接）"));
        } catch (Exception ignore) {
        }

        // The adapter is attached only after every entry has been added, and the item listener is
        // set after that.
        featureList.setAdapter(featureAdapter);
        featureAdapter.onItemListener = new AutomationCallback(this, 2);

        // String.valueOf turns a missing setting into the text "null", which has no slash and so
        // never matches; the tip is then shown instead of the call throwing.
        if (!String.valueOf(Settings.Secure.getString(getContentResolver(), "enabled_notification_listeners")).contains(getPackageName() + "/"))
            AppUtils.showTip(activity, "授权失败，将无法实现开机自动执行任务");
    }

    // runs the start work in the background and handles the result on the main thread
    public final void startService(boolean withoutCheck) {
        // The label switches to the in-progress text on the calling thread, before the background
        // work begins.
        startLabel.setText("正在启动中");
        AutomationCallback initTask = new AutomationCallback(this, 0);
        Observable.fromCallable(initTask).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AutomationObserver(this, withoutCheck, 0));
    }
}
