/*
 * Edits the Nissan key-mapping interval. initView shows the stored "intervalTime" from the Nissan
 * config. onDestroy writes a changed value both to that config and to the shared KeyMapConfig as
 * accInterval, then sends the "UP_KEYMAP_NISSAN" action.
 */
package com.weltatro.appmanage.ui;

import android.widget.EditText;

import base.BaseActivity;

import com.huawei.gjservice.R;

import data.ListItem;

import keymap.ConfigHolder;
import keymap.KeyMapConfig;

import listeners.ActivityClickListener;
import listeners.IntervalKeyListener;

import storage.ListUtils;

import tasks.Notifier;

import widgets.ReturnKeyListener;

public class ActivityKeyMapNissanSet extends BaseActivity {

    public EditText intervalInput;
    /**
     * Shown when the config has no readable "intervalTime"; onDestroy compares the edited text
     * against this value.
     */
    public int currentInterval = 300;

    @Override
    public final void onDestroy() {
        try {
            int newInterval = Integer.parseInt(intervalInput.getText().toString());
            // Input below 1 becomes 300, and text that is not a number throws, so nothing is
            // saved.
            if (newInterval < 1) newInterval = 300;
            if (currentInterval != newInterval) {
                ListItem config = ListUtils.getNissanConfig(context);
                config.putInt("intervalTime", newInterval);
                ListUtils.saveNissanConfig(context, config);
                // The same value is also kept in the shared key-map config under its own key; the
                // action is sent only after both saves.
                KeyMapConfig keyMapConfig = ConfigHolder.instance;
                try {
                    keyMapConfig.accInterval = newInterval;
                    keyMapConfig.store.putInt("KeyMapAccInterval", newInterval);
                } catch (Exception ignored) {
                }
                keyMapConfig.save();
                Notifier.sendAction(context, "UP_KEYMAP_NISSAN");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_key_map_nissan_set;
    }

    @Override
    public final void initView() {
        findViewById(R.id.v_btn_return).setOnClickListener(new ActivityClickListener(this, 12));//点击返回
        intervalInput = findViewById(R.id.v_et_interval);
        ListItem config = ListUtils.getNissanConfig(context);
        try {
            // A missing or unreadable entry is ignored, so 300 stays.
            currentInterval = config.get("intervalTime").asInt();
        } catch (Exception ignored) {
        }
        intervalInput.setText(String.valueOf(currentInterval));
        intervalInput.setOnKeyListener(new IntervalKeyListener(findViewById(R.id.v_btn_return), 1));//接收按键监听
        findViewById(R.id.v_btn_return).setOnKeyListener(new ReturnKeyListener(this, 11));
    }

}
