/*
 * Edits the logcat key-mapping settings: the log level, three on/off listening options and a
 * polling interval. All of them are read from the shared KeyMapConfig in ConfigHolder.instance.
 * initView fills the widgets from that config and starts a background task, whose result is handed
 * to TaskObserver on the main thread. The level row and the option list pass their changes to
 * listener objects. The interval is committed only in onDestroy, which writes it back, saves the
 * config and sends a change notice.
 */
package com.weltatro.appmanage.ui;

import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.OptionAdapter;

import base.BaseActivity;

import com.huawei.gjservice.R;
import com.weltatro.appmanage.bean.KeyCodeBean;
import com.weltatro.appmanage.bean.StrIntBoolBean;

import java.util.ArrayList;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import keymap.ConfigHolder;
import keymap.KeyMapConfig;

import listeners.ActivityClickListener;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.core.Observable;

import sources.TaskSource;

import tasks.Notifier;
import app.task.TaskObserver;

import widgets.KeyFocusListener;
import widgets.LevelClickListener;
import widgets.OptionChangeListener;
import widgets.ReturnKeyListener;

public class ActivityKeyMapLogcatSet extends BaseActivity {

    public TextView logLevelText;
    public EditText intervalInput;
    public RecyclerView settingsList;
    /**
     * Holds the interval shown when the screen opened, copied from rt.logcatInterval in initView;
     * onDestroy saves only when the edited value differs from it.
     */
    public int currentInterval = 0;

    public OptionAdapter settingsAdapter;


    @Override
    public final void onDestroy() {
        try {
            // Text that is not a whole number throws here and jumps to the outer catch, so nothing
            // is stored, but super.onDestroy below still runs.
            int newInterval = Integer.parseInt(intervalInput.getText().toString());
            // Zero or negative input falls back to 300; for example, typing 0 while 300 was shown
            // gives 300, which equals currentInterval, so nothing is written.
            if (newInterval < 1) newInterval = 300;
            if (currentInterval != newInterval) {
                KeyMapConfig rt = ConfigHolder.instance;
                // A failure while setting the field or the store value is ignored here, so save
                // and the change notice below still run.
                try {
                    rt.logcatInterval = newInterval;
                    rt.store.putInt("KeyMapLogcatInterval", newInterval);
                } catch (Exception ignored) {
                }
                rt.save();
                // Runs after save, so the new value is already stored when the change is
                // announced.
                Notifier.notifyLogcatChanged(context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_key_map_logcat_set;
    }

    @Override
    public final void initView() {

        findViewById(R.id.v_btn_return).setOnClickListener(new ActivityClickListener(this, 11));//点击返回

        logLevelText = findViewById(R.id.v_current_system_log_level);
        // TaskSource is run on an IO thread, and its result is observed on the main thread by a
        // TaskObserver that is given this activity.
        Observable.fromCallable(new TaskSource(17))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TaskObserver(18,this));
        boolean existsData = getIntent().getBooleanExtra("existsData",false);
        ConstraintLayout v_l_level= findViewById(R.id.v_level);
        TextView v_l_level_Text= findViewById(R.id.v_level_name);
        KeyMapConfig rt = ConfigHolder.instance;
        // Only these three levels get a label; any other logLevel leaves whatever text the layout
        // provides.
        if(rt.logLevel == Log.INFO){
            v_l_level_Text.setText("INFO");
        }else if(rt.logLevel == Log.DEBUG){
            v_l_level_Text.setText("DEBUG");
        }else if(rt.logLevel == Log.VERBOSE){
            v_l_level_Text.setText("VERBOSE");
        }
        //点击日志级别
        ArrayList<KeyCodeBean> levels = new ArrayList<>();
        // Each entry pairs an android.util.Log priority with its label; LevelClickListener
        // receives this list together with the label view it may change.
        levels.add(new KeyCodeBean(Log.INFO,"INFO"));
        levels.add(new KeyCodeBean(Log.DEBUG,"DEBUG"));
        levels.add(new KeyCodeBean(Log.VERBOSE,"VERBOSE"));
        v_l_level.setOnClickListener(new LevelClickListener(this, levels, v_l_level_Text, 8));
        //创建监听列表
        settingsList = findViewById(R.id.v_list);
        // 设置列表布局
        settingsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        settingsAdapter = new OptionAdapter();
        // The ids 1 to 3 tag each option; the first reads its checked state from AppSettings, the
        // other two from the key-map config.
        settingsAdapter.add(new StrIntBoolBean("特殊监听模式：监听日志时没有出现任何日志的情况下，可以勾选此项(能正常监听日志的话请不要勾选)", 1, com.weltatro.appmanage.util.AppSettings.instance.specialListenMode));
        settingsAdapter.add(new StrIntBoolBean("当开机时间低于15秒时，等够15秒后再启动日志监听（某些系统启动快，但系统内的日志服务还没初始化，所以等待一下)", 2, rt.waitForBoot));
        settingsAdapter.add(new StrIntBoolBean("息屏时关闭日志映射，亮屏时重新启动日志映射，如果您的车机熄火后是深度睡眠的话可以勾选，如需开关门日志的请勿勾选", 3, rt.stopOnScreenOff));

        settingsList.setAdapter(settingsAdapter);
        // existsData comes from the starting intent and is false when the extra is absent.
        settingsAdapter.listener = new OptionChangeListener(this, existsData,2);

        intervalInput = findViewById(R.id.v_et_interval);
        currentInterval=rt.logcatInterval;
        intervalInput.setText(String.valueOf(currentInterval));
        // The key listener is given the level row and the return button as the views it works
        // with.
        intervalInput.setOnKeyListener(new KeyFocusListener(v_l_level, findViewById(R.id.v_btn_return),7));//接收按键监听
        findViewById(R.id.v_btn_return).setOnKeyListener(new ReturnKeyListener(this, 10));
    }

}
