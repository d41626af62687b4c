/*
 * Manages the key mappings returned by getJieTConfig, shown as an on/off switch, a four-entry menu
 * and a three-column grid, with clicks handled by JieTListener. hasKeyMapping tells callers
 * whether a plain key code already has a mapping in the loaded config. showMappingDialog opens a
 * MappingDialog and hands its result to a JieTMappingCallback that carries the chosen mapping
 * type.
 */
package com.weltatro.appmanage.ui;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import adapters.KeyMapAdapter;
import adapters.MenuAdapter;

import base.BaseActivity;

import com.autolink.app.vehiclemanager.data.JieTKeymapType;
import com.huawei.gjservice.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.owen.tvrecyclerview.widget.V7GridLayoutManager;
import com.owen.tvrecyclerview.widget.V7LinearLayoutManager;
import com.hjq.toast.Toaster;

import data.ListItem;
import data.TaskList;

import helper.AppHelper;

import java.util.ArrayList;

import listeners.ActivityClickListener;
import listeners.JieTListener;
import listeners.JieTMappingCallback;

import storage.ListUtils;

import widgets.MappingDialog;

public class ActivityKeymapJieT extends BaseActivity {
    public TvRecyclerView menuList;
    public TvRecyclerView mapList;
    public final MenuAdapter menuAdapter = new MenuAdapter();
    public KeyMapAdapter mapAdapter;
    public ListItem config;
    public final ArrayList<ListItem> mapItems=new ArrayList<>();
    public final ArrayList<ListItem> typeItemsK=new ArrayList<>();
    public final ArrayList<ListItem> typeItemsL=new ArrayList<>();
    public final ArrayList<ListItem> typeItemsM=new ArrayList<>();
    public final ArrayList<ListItem> typeItemsN=new ArrayList<>();
    public final ArrayList<ListItem> typeItemsO=new ArrayList<>();
    public ImageView openIcon;


    @Override
    public final int getLayoutId() {
        return R.layout.activity_keymap_general;
    }

    @Override
    public final void initView() {
        ((TextView) findViewById(R.id.v_title)).setText("捷途车机专用映射");
        //读配置
        config = ListUtils.getJieTConfig(context);
        // A missing config becomes an in-memory one with the switch off and no maps.
        if (config == null) {
            config = new ListItem();
            config.putBoolean("isOn", false);
            config.putList("maps", new TaskList());
        }
        //点击打开开关
        findViewById(R.id.v_select_open).setOnClickListener(new ActivityClickListener(this, 16));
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
        menuAdapter.listener = new JieTListener(this, 0);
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
        // Grid clicks go to a JieTListener told apart from the menu's by the second argument, 1
        // instead of 0.
        mapAdapter.listener = new JieTListener(this, 1);//设置映射项监听

    }

    /**
     * Scans "maps" for entries whose type equals MAP_TYPE_KEY and whose key1 matches keyCode;
     * entries of other types are skipped even if their key1 matches. The first match shows a toast
     * and returns true, and an empty list returns false. For example, with one key entry whose
     * key1 is 24, the call returns true for 24 and false for 25.
     */
    public final boolean hasKeyMapping(int keyCode) {//判断是否存在
        TaskList keys = config.getList("maps");
        for (int i = 0; i < keys.elements.size(); i++) {
            if (AppHelper.getInt(keys, i, "type") == JieTKeymapType.MAP_TYPE_KEY.getValue()) {
                if (AppHelper.getInt(keys, i, "key1") == keyCode) {//存在
                    Toaster.show("已存在此按键映射");
                    return true;
                }
            }
        }
        return false;
    }

    public final void showMappingDialog(ListItem deviceItem, int mappingType) {
        // The dialog gets this activity and deviceItem, and the callback receives this activity
        // and mappingType for handling the result.
        new MappingDialog(this, this, deviceItem, new JieTMappingCallback(this, mappingType,1)).show();
    }
}
