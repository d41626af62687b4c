/*
 * Shows the double-press and long-press trigger times from the Xingyuan config in two input
 * fields, falling back to 500 and 300 when the config lacks those keys.
 */
package com.weltatro.appmanage.ui;

import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import base.BaseActivity;

import com.huawei.gjservice.R;

import data.ListItem;

import listeners.ActivityClickListener;

import storage.ListUtils;

public class ActivityKeyMapXingyuanSet extends BaseActivity {

    public EditText doubleTriggerInput;
    public int doubleTriggerTime = 500;
    public EditText longTriggerInput;
    public int longTriggerTime = 300;
    /**
     * Read with the same ListUtils call that ActivityKeymapFlyOS18 uses, so both screens work on
     * one stored config.
     */
    public ListItem config;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_key_map_xingyuan_set;
    }

    @Override
    public final void initView() {
        ConstraintLayout v_btn_return = findViewById(R.id.v_btn_return);
        v_btn_return.setOnClickListener(new ActivityClickListener(this, 13));
        config = ListUtils.getXingyuanConfig(this);
        // Each value is read only when its key exists, so a config without it keeps the field
        // default shown above.
        if(config.members.containsKey("triggerTime_double")){
            doubleTriggerTime = config.get("triggerTime_double").asInt();
        }
        if(config.members.containsKey("triggerTime_long")){
            longTriggerTime = config.get("triggerTime_long").asInt();
        }
        doubleTriggerInput = findViewById(R.id.v_et_double);
        doubleTriggerInput.setText(String.valueOf(doubleTriggerTime));
        longTriggerInput = findViewById(R.id.v_et_long);
        longTriggerInput.setText(String.valueOf(longTriggerTime));
    }

}
