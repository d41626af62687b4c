/*
 * Shows the memory-clean whitelist as a six-column grid of apps, loaded by a callable on an I/O
 * thread and handed to TaskObserver 10 on the main thread. Each of the three top buttons uses this
 * activity as its key listener, so onKey decides whether focus can move down from them.
 */
package com.weltatro.appmanage.ui;

import adapters.WhitelistAdapter;

import android.view.KeyEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import base.BaseActivity;

import callbacks.PlainCallback;
import callbacks.WhitelistClick;

import com.huawei.gjservice.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.owen.tvrecyclerview.widget.V7GridLayoutManager;

import app.task.TaskObserver;

import listener.ItemKeyAction;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.core.Observable;

public class ActivityCleanMemoryWhitelist extends BaseActivity implements View.OnKeyListener {
    public ConstraintLayout returnButton;
    public TvRecyclerView list;
    public WhitelistAdapter adapter;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_clean_memory_whitelist;
    }

    @Override
    public final void initView() {
        returnButton = findViewById(R.id.v_btn_return);
        returnButton.setOnKeyListener(this);
        returnButton.setOnClickListener(new WhitelistClick(this, 0));

        ConstraintLayout clearButton = findViewById(R.id.v_btn_check_all_no);
        clearButton.setOnKeyListener(this);
        clearButton.setOnClickListener(new WhitelistClick(this, 1));

        ConstraintLayout systemAppsButton = findViewById(R.id.v_btn_check_system_app);
        systemAppsButton.setOnKeyListener(this);
        systemAppsButton.setOnClickListener(new WhitelistClick(this, 2));

        list = findViewById(R.id.v_list);
        // A span count of 6 lays out six apps per row.
        list.setLayoutManager(new V7GridLayoutManager(this, 6));
        adapter = new WhitelistAdapter(this);
        list.setAdapter(adapter);
        adapter.onItemListener = new ItemKeyAction(19, this);

        Observable.fromCallable(new PlainCallback(1))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new TaskObserver(10, this));
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // Returning true consumes DOWN while the grid is empty, so focus stays on the buttons; any
        // other key, or a grid with items, falls through to default handling.
        if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && adapter.getItemCount() == 0)
            return true;
        return false;
    }
}
