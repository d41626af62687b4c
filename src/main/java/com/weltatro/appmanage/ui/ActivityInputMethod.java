/*
 * Builds the default input method screen on the activity_key_map_logcat layout with its title
 * shown. A horizontal strip of three actions uses CleanAdapter and sends clicks to
 * ClickDispatcher. A vertical InputMethodAdapter list sends clicks to an ActivityCallback that
 * holds that adapter. The list contents come from another ActivityCallback run on an io thread,
 * with ListObserver receiving the result on the main thread.
 */
package com.weltatro.appmanage.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import adapter.CleanAdapter;
import adapter.InputMethodAdapter;

import base.BaseActivity;

import callback.ActivityCallback;

import com.huawei.gjservice.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.owen.tvrecyclerview.widget.V7LinearLayoutManager;
import com.weltatro.appmanage.bean.NameIcoTypeBean;

import common.ListObserver;

import dispatch.ClickDispatcher;

import java.util.ArrayList;

import listadapter.ItemList;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 默认输入法
 */
public class ActivityInputMethod extends BaseActivity {
    @Override
    public final int getLayoutId() {
        return R.layout.activity_key_map_logcat;
    }

    @Override
    public final void initView() {
        ((TextView) findViewById(R.id.v_title)).setText("设置默认输入法");
        findViewById(R.id.v_title).setVisibility(View.VISIBLE);

        TvRecyclerView listView = findViewById(R.id.v_list_gn);
        listView.setLayoutManager(new V7LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        ItemList adapter = new CleanAdapter(0);
        adapter.addItem(new NameIcoTypeBean(R.drawable.return2, "返回", 1));
        adapter.addItem(new NameIcoTypeBean(R.drawable.root2, "管理键盘", 1));
        adapter.addItem(new NameIcoTypeBean(R.drawable.tp_click1, "选择输入法", 1));
        listView.setAdapter(adapter);
        adapter.itemClickListener = new ClickDispatcher(24, this);
        TvRecyclerView listView2 = findViewById(R.id.v_list);
        listView2.setLayoutManager(new V7LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        ItemList adapter2 = new InputMethodAdapter(this);
        listView2.setAdapter(adapter2);
        adapter2.itemClickListener = new ActivityCallback(this, 19, adapter2);
        // One list instance is passed to both the background callable and ListObserver, so both
        // work on the same object; observeOn hands control to the main thread only after the
        // callable has returned.
        ArrayList list = new ArrayList();
        Observable.fromCallable(new ActivityCallback(this, 20, list)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ListObserver(adapter2, 10, list));
    }
}
