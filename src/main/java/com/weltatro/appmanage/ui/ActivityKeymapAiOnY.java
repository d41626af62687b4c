/*
 * Manages a list of key mappings stored in the AiOnY config, shown as an on/off switch, a
 * horizontal menu and a three-column grid of mapping entries. initView loads the config, creating
 * and saving a default when none exists, then fills the grid from its "maps" list. Clicks and
 * focus changes are passed to AiOnYListener instances. Each instance receives this activity and a
 * distinct number.
 */
package com.weltatro.appmanage.ui;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import adapters.KeyMapAdapter;
import adapters.MenuAdapter;

import base.BaseActivity;

import com.huawei.gjservice.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.owen.tvrecyclerview.widget.V7GridLayoutManager;
import com.owen.tvrecyclerview.widget.V7LinearLayoutManager;

import data.ListItem;
import data.TaskList;

import java.util.ArrayList;

import listeners.ActivityClickListener;
import listeners.AiOnYListener;

import storage.ListUtils;

public class ActivityKeymapAiOnY extends BaseActivity {

    public TvRecyclerView menuList;
    public TvRecyclerView mapList;
    public final MenuAdapter menuAdapter = new MenuAdapter();
    public KeyMapAdapter mapAdapter;
    public final ArrayList<ListItem> mapItems = new ArrayList<>();
    public ListItem config;
    public ImageView openIcon;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_keymap_general;
    }

    @Override
    public final void initView() {
        ((TextView) findViewById(R.id.v_title)).setText("广汽车机专用映射");
        //读配置
        config = ListUtils.getAiOnYConfig(context);
        // A missing config is replaced by one with the switch and auto_parking off and no maps,
        // and it is saved at once so later reads find it.
        if (config == null) {
            config = new ListItem();
            config.putBoolean("isOn", false);
            config.putBoolean("auto_parking", false);
            config.putList("maps", new TaskList());
            ListUtils.saveAiOnYConfig(context, config);
        }
        //点击打开开关
        findViewById(R.id.v_select_open).setOnClickListener(new ActivityClickListener(this, 14));
        //开关图标
        openIcon = findViewById(R.id.v_select_open_ico);
        // tp_check1 marks the switch as on and tp_check2 as off.
        openIcon.setImageResource(config.get("isOn").asBoolean() ? R.drawable.tp_check1 : R.drawable.tp_check2);
        //创建菜单
        menuList = findViewById(R.id.v_list_gn);
        menuList.setLayoutManager(new V7LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // Entries are added in this order, so their adapter positions are 0 to 3.
        menuAdapter.add("返回");
        menuAdapter.add("添加映射");
        menuAdapter.add("清空");
        menuAdapter.add("说明");
        menuList.setAdapter(menuAdapter);
        menuAdapter.listener = new AiOnYListener(this, 0);
        // The same listener class serves menu clicks, menu focus changes and grid clicks, told
        // apart by the second argument.
        menuAdapter.focusListener = new AiOnYListener(this, 1);//设置菜单切换监听
        //创建映射列表
        mapList = findViewById(R.id.v_list);
        mapList.setLayoutManager(new V7GridLayoutManager(this, 3));
        mapAdapter = new KeyMapAdapter();
        // Each stored map entry becomes one grid cell; an empty list leaves the grid empty.
        TaskList maps = config.getList("maps");
        for (int i = 0; i < maps.elements.size(); i++) {
            mapAdapter.add(maps.get(i).asListItem());
        }

        mapList.setAdapter(mapAdapter);
        mapAdapter.listener = new AiOnYListener(this, 2);//设置映射项监听
    }

}
