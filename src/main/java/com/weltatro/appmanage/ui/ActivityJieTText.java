/*
 * Registers speedUpdater with the car manager when the view is set up and unregisters it in
 * onDestroy, so speed updates can reach speedText only while the page exists.
 */
package com.weltatro.appmanage.ui;

import android.widget.TextView;

import base.BaseActivity;

import com.autolink.adapterinterface.car.ALCarManager;
import com.huawei.gjservice.R;

import ua.SpeedTextUpdater;

/** Shows the speed that the JieT car reports while the page is open. */
public class ActivityJieTText extends BaseActivity {
    public TextView speedText;
    /**
     * One instance is kept so that unregister gets the same object that was registered.
     */
    public final SpeedTextUpdater speedUpdater = new SpeedTextUpdater(this);

    @Override
    public int getLayoutId() {
        return R.layout.activity_jiet_text;
    }

    @Override
    public void initView() {
        speedText = findViewById(R.id.v_speed);
        ALCarManager.INSTANCE.registerSpeedListener(speedUpdater);
    }

    @Override
    protected void onDestroy() {
        ALCarManager.INSTANCE.unregisterSpeedListener(speedUpdater);
        super.onDestroy();
    }
}
