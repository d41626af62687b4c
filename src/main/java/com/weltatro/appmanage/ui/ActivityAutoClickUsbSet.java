/*
 * Builds a settings screen that lists apps with an activity registered for the USB-device-attached
 * intent, each shown with a checked state taken from the saved config. At start-up, a toggle icon
 * mirrors config.autoClickUsb. Key, click and return actions are handed to numbered action objects
 * that receive this activity.
 */
package com.weltatro.appmanage.ui;

import adapters.AppItem;
import adapters.AppListAdapter;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.hardware.usb.UsbManager;
import android.widget.ImageView;

import base.BaseActivity;

import com.huawei.gjservice.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.owen.tvrecyclerview.widget.V7GridLayoutManager;
import com.weltatro.appmanage.db.AppBean;

import config.ConfigHolder;

import handlers.ActivityClickAction;

import helper.AppHelper;

import java.util.List;

import listener.ItemKeyAction;

import recycler.ViewClickAction;

public class ActivityAutoClickUsbSet extends BaseActivity {
    public AppListAdapter adapter;
    public TvRecyclerView appList;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_auto_click_usb_set;
    }

    @Override
    public final void initView() {
        findViewById(R.id.v_btn_return).setOnClickListener(new ActivityClickAction(28, this));

        ImageView check_ico = findViewById(R.id.v_btn_check_ico);
        // The icon reflects the saved flag only at the moment the view is built; later changes
        // rest with the click action that is given check_ico.
        check_ico.setImageResource(ConfigHolder.config.autoClickUsb ? R.drawable.tp_check1 : R.drawable.tp_check2);
        findViewById(R.id.v_btn_check).setOnClickListener(new ViewClickAction(this, 27, check_ico));

        appList = findViewById(R.id.v_list_app);
        appList.setLayoutManager(new V7GridLayoutManager(activity, 6));
        adapter = new AppListAdapter(activity);
        appList.setAdapter(adapter);
        adapter.onItemListener = new ItemKeyAction(18, this);

        // apps that declare they handle attached USB devices
        Intent intent = new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        // MATCH_ALL asks the package manager not to filter the matches. The loop does not skip
        // packages it has already added, so a package with several matching activities gets one
        // row per activity.
        List<ResolveInfo> handlers = activity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_ALL);
        for (ResolveInfo resolveInfo : handlers) {
            AppBean app = AppHelper.getAppBean(resolveInfo.activityInfo.packageName);
            // Packages that AppHelper cannot turn into an AppBean get no list entry.
            if (app == null) continue;
            // The checked state comes from AppHelper.containsJoined against the configured app
            // list, using the app name rather than the package.
            adapter.addItem(new AppItem(app.name, app.pack, app.isSystem,
                    AppHelper.containsJoined(new StringBuilder(","), app.name, ",", ConfigHolder.config.autoClickUsbApps)));
        }
    }
}
