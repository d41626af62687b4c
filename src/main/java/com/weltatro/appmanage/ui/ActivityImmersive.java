/*
 * Builds the immersive-mode screen: a horizontal strip of five mode titles, a six-column app grid
 * and a ListPopup of four mode names. Clicks on the strip, the grid and the popup each go to their
 * own ImmersiveCallback. The app list comes from another ImmersiveCallback run on an io thread,
 * with its result delivered to TaskObserver on the main thread. searchApps starts the same kind of
 * background chain for a query.
 */
package com.weltatro.appmanage.ui;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import adapter.AppGridAdapter;
import adapter.ModeAdapter;
import adapter.TitleItem;

import base.BaseActivity;

import callback.ActivityCallback;

import com.huawei.gjservice.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.owen.tvrecyclerview.widget.V7GridLayoutManager;
import com.owen.tvrecyclerview.widget.V7LinearLayoutManager;

import common.KeyHandler;
import common.ListPopup;
import common.SimpleObserver;

import java.util.ArrayList;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Observable;

import app.task.TaskObserver;

import uiaction.AppItemListener;
import uiaction.ImmersiveCallback;
import uiaction.ModeItemListener;
import uiaction.ReturnClickListener;

import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 沉浸模式
 */
public class ActivityImmersive extends BaseActivity {
    public TvRecyclerView gnListView;
    public TvRecyclerView appListView;
    public TextView titleView;
    public TextView descView;

    public ModeAdapter gnAdapter;
    public AppGridAdapter appAdapter;
    public int modeIndex = 0;
    public int currentMode;
    public final ArrayList cachedApps = new ArrayList();
    public ListPopup modeMenu;

    @Override
    public final void onDestroy() {
        // The grid gets an empty list before the base teardown so the adapter stops holding the
        // loaded app entries; System.gc afterwards is only a request to the runtime.
        appAdapter.setItems(new ArrayList<>());
        super.onDestroy();
        System.gc();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_immersive;
    }

    @Override
    public final void initView() {
        // The popup offers four choices; the strip below has five, adding 多样模式.
        ArrayList list = new ArrayList();
        list.add("默认模式");
        list.add("全屏模式");
        list.add("隐藏状态栏");
        list.add("隐藏导航栏");
        modeMenu = new ListPopup(this, this, null, list, new ImmersiveCallback(this, 0));

        //返回
        TextView button = findViewById(R.id.v_btn_return);
        button.setOnClickListener(new ReturnClickListener(this, 4));
        button.setOnKeyListener(new KeyHandler(4));

        titleView = findViewById(R.id.v_ts);
        descView = findViewById(R.id.v_des);

        gnAdapter = new ModeAdapter();

        gnAdapter.addItem(new TitleItem("默认模式", 0));
        gnAdapter.addItem(new TitleItem("全屏模式", 0));
        gnAdapter.addItem(new TitleItem("多样模式", 0));
        gnAdapter.addItem(new TitleItem("隐藏状态栏", 0));
        gnAdapter.addItem(new TitleItem("隐藏导航栏", 0));

        gnListView = findViewById(R.id.v_list_gn);
        gnListView.setLayoutManager(new V7LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        gnListView.setAdapter(gnAdapter);
        gnAdapter.itemClickListener = new ImmersiveCallback(this, 3);
        gnListView.setOnItemListener(new ModeItemListener());

        appListView = findViewById(R.id.v_list_app);
        // Six columns: 14 apps fill rows of 6, 6 and 2.
        appListView.setLayoutManager(new V7GridLayoutManager(context, 6));
        appAdapter = new AppGridAdapter(this);
        appListView.setAdapter(appAdapter);
        appAdapter.itemClickListener = new ImmersiveCallback(this, 1);
        appListView.setOnItemListener(new AppItemListener());
        ImmersiveCallback loadTask = new ImmersiveCallback(this, 2);
        // Runs the load callable on an io thread and hands its result to TaskObserver on the main
        // thread; initView returns before the grid is filled.
        Observable.fromCallable(loadTask).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new TaskObserver(16, this));
    }

    /**
     * Returns at once; the query goes to ActivityCallback on an io thread and its result to
     * SimpleObserver on the main thread, and each call starts its own chain.
     */
    public final void searchApps(String str) {
        ActivityCallback task = new ActivityCallback(this, 18, str);
        Observable.fromCallable(task).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleObserver(9));
    }

}
