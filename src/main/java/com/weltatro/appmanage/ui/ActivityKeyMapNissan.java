/*
 * Lists the Nissan steering-wheel button mappings in a three-column grid and opens an edit dialog
 * for one of them. initView warns on old systems but still builds the screen. loadKeys then reads
 * the Nissan config into keyConfig and copies its "keys" list into the adapter. showKeyEditDialog
 * passes that same keyConfig to the dialog, so loadKeys must have run first.
 */
package com.weltatro.appmanage.ui;

import android.os.Build;
import android.widget.TextView;

import adapters.KeyMapAdapter;

import base.BaseActivity;

import callbacks.KeyItemListener;

import com.hjq.toast.Toaster;
import com.huawei.gjservice.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.owen.tvrecyclerview.widget.V7GridLayoutManager;

import data.ListItem;
import data.TaskList;

import java.util.ArrayList;

import listeners.NissanClickListener;

import storage.ListUtils;

import widgets.KeyEditDialog;

public class ActivityKeyMapNissan extends BaseActivity {

    public KeyMapAdapter keyAdapter;
    public TvRecyclerView keyList;

    /**
     * Stays null until loadKeys reads the config; the edit dialog is handed this object.
     */
    public ListItem keyConfig = null;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_key_map_acc;
    }

    @Override
    public final void initView() {
        ((TextView) findViewById(R.id.v_title)).setText("日产方向盘按钮映射");
        // Both checks only show a toast; setup continues either way.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            Toaster.show("此功能不兼容您的系统");
        }
        if (ActivityNissan.getVersionCode() < 300) {
            Toaster.show("不适合旧版系统，请用日志映射");
        }
        findViewById(R.id.v_btn_return).setOnClickListener(new NissanClickListener(this, 0));
        findViewById(R.id.v_btn_help).setOnClickListener(new NissanClickListener(this, 1));
        findViewById(R.id.v_btn_delete_all).setOnClickListener(new NissanClickListener(this, 2));
        findViewById(R.id.v_btn_add).setOnClickListener(new NissanClickListener(this, 3));

        keyList = findViewById(R.id.v_list);
        keyList.setLayoutManager(new V7GridLayoutManager(this, 3));
        keyAdapter = new KeyMapAdapter();
        keyList.setAdapter(keyAdapter);
        keyAdapter.listener = new KeyItemListener(29,this);

        loadKeys();
    }

    /**
     * 显示编辑弹窗
     *
     * @param keyIndex 按键的位置
     */
    public final void showKeyEditDialog(int keyIndex) {
        // Accepted indexes run from -1 to count-1: with 4 keys, -1 through 3 open the dialog,
        // while 4 or -2 shows the error toast.
        if (keyIndex < -1 || keyIndex >= keyAdapter.count()) {
            Toaster.show("出现离谱的错误");
        } else {
            new KeyEditDialog(this, context, keyConfig, keyIndex, new handlers.KeyEditCallback(keyIndex, 12, this)).show();
        }
    }

    public final void loadKeys() {
        try {
            // Clearing first lets loadKeys be called again without doubling the list.
            keyAdapter.replaceAll(new ArrayList<>());
            keyConfig = ListUtils.getNissanConfig(context);
            TaskList keys = keyConfig.getList("keys");
            for (int i = 0; i < keys.elements.size(); i++) {
                keyAdapter.add(keys.get(i).asListItem());
            }
        } catch (Exception e) {
            // A failure part-way leaves the keys added so far in the adapter, and keyConfig keeps
            // whatever was read before the failure.
            e.printStackTrace();
        }
    }

}
