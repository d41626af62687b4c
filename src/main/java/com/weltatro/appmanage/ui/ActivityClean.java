/*
 * Runs a cleanup screen. A background scan fills a CleanAdapter through CleanObserver on the main
 * thread, while two spinner images get endless rotation animators. deleteRecursively removes
 * folders using the file records kept in MyDb rather than by listing the disk. The activity
 * registers with EventBus in initView and, on destroy, posts EventMessage 10 before unregistering.
 */
package com.weltatro.appmanage.ui;

import adapters.CleanAdapter;

import android.animation.ObjectAnimator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import base.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import callbacks.CleanCallback;
import callbacks.CleanClick;
import callbacks.CleanObserver;

import com.huawei.gjservice.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.owen.tvrecyclerview.widget.V7LinearLayoutManager;
import com.weltatro.appmanage.db.FileInfo;
import com.weltatro.appmanage.db.MyDb;
import com.weltatro.appmanage.util.FileRules;

import handlers.ActivityKeyAction;

import java.io.File;
import java.util.List;

import messages.EventMessage;

import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.core.Observable;

public class ActivityClean extends BaseActivity {
    public TextView confirmButton;
    public TvRecyclerView list;
    public TextView tipText;
    public ImageView spinnerImage1;
    public ImageView spinnerImage2;
    public ObjectAnimator spinAnimator1;
    public ObjectAnimator spinAnimator2;
    public final CleanAdapter adapter = new CleanAdapter(2);
    /**
     * deleteRecursively never descends into or removes directory records whose path contains this
     * marker.
     */
    public final String dataDirMarker = "/\\u200bdata/";

    @Override
    public final int getLayoutId() {
        return R.layout.activity_clean;
    }

    @Override
    public final void onDestroy() {
        // The message is posted while the activity is still registered; the subscription is then
        // dropped before the base teardown runs.
        EventBus.getDefault().post(new EventMessage(10));
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public final void initView() {
        EventBus.getDefault().register(this);
        TextView returnButton = findViewById(R.id.v_btn_return);
        returnButton.setOnClickListener(new CleanClick(this, 0));

        tipText = findViewById(R.id.v_text_ts);

        confirmButton = findViewById(R.id.v_btn_yes);
        confirmButton.requestFocus();
        confirmButton.setOnClickListener(new CleanClick(this, 1));
        confirmButton.setOnKeyListener(new ActivityKeyAction(this, 7));

        list = findViewById(R.id.v_list);
        list.setLayoutManager(new V7LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        list.setAdapter(adapter);
        list.setOnInBorderKeyEventListener(new CleanCallback(this, 0));
        adapter.onItemListener = new CleanCallback(this, 1);

        spinnerImage1 = findViewById(R.id.v_dh_bj1);
        spinnerImage2 = findViewById(R.id.v_dh_bj2);
        // Each animator turns its image from 0 to 360 degrees every 700 ms at constant speed and
        // repeats forever; they are only built here, not started.
        spinAnimator1 = ObjectAnimator.ofFloat(spinnerImage1, "rotation", 0f, 360f);
        spinAnimator1.setDuration(700);
        spinAnimator1.setInterpolator(new LinearInterpolator());
        spinAnimator1.setRepeatCount(ObjectAnimator.INFINITE);

        spinAnimator2 = ObjectAnimator.ofFloat(spinnerImage2, "rotation", 0f, 360f);
        spinAnimator2.setDuration(700);
        spinAnimator2.setInterpolator(new LinearInterpolator());
        spinAnimator2.setRepeatCount(ObjectAnimator.INFINITE);

        CleanCallback scanTask = new CleanCallback(this, 2);
        Observable.fromCallable(scanTask).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CleanObserver(this, 0));
    }

    // deletes the folder when all its recorded children could be removed
    public final boolean deleteRecursively(String path) {
        // The method works from the children of path recorded in the database, not from the file
        // system.
        List<FileInfo> fileList = MyDb.get().getFileInfoDao().getDirFiles(path);

        int result = 0;
        for (FileInfo info : fileList) {
            // && binds tighter than ||, so a non-directory counts at once with no call. A
            // directory counts only if its path lacks the marker and its own recursive delete
            // returned true. For example, two files and one removable subfolder give 3 of 3.
            if (!info.isDir || !info.path.contains(dataDirMarker) && deleteRecursively(info.path)) {
                result++;
            }
        }

        // A folder with no recorded children gives 0 == 0 and is removed, unless protected.
        if (result == fileList.size()) {
            // Protected paths are kept and return false even when every child counted.
            if (!FileRules.isProtected(path)) {
                new File(path).delete();
                MyDb.get().getFileInfoDao().delete(path);
                return true;
            }
        }
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(String msg) {
    }

}
