/*
 * Prepares the installer screen for an intent whose data is a URI. initView binds the views with
 * the app info block and second button hidden, and stops when the intent has no data. It shows a
 * no-permission message when storage or installed-app access is missing. Otherwise it runs an
 * ActivityCallback with the URI on an io thread and hands its result to TaskObserver on the main
 * thread. copyUriToFile copies the URI's content into a local file.
 */
package com.weltatro.appmanage.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import base.BaseActivity;

import callback.ActivityCallback;

import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.hjq.permissions.permission.base.IPermission;
import com.huawei.gjservice.R;

import install.InstallTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import loader.LoadTask;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Observable;

import app.task.TaskObserver;

import uiaction.InstallerClickListener;

import io.reactivex.rxjava3.schedulers.Schedulers;

public class ActivityInstaller extends BaseActivity {

    public TextView titleView;
    public TextView primaryButton;
    public TextView secondaryButton;

    public ConstraintLayout topLayout;
    public ImageView iconView;
    public TextView nameView;
    public TextView packageView;
    public TextView versionView;
    public boolean destroyed = false;
    public LoadTask loadTask = null;
    public InstallTask installTask = null;
    
    @Override
    public final void onDestroy() {
        // The flag is set first in teardown, before the icon is cleared and the base class runs.
        destroyed = true;
        // Clearing the icon drops the view's reference to its drawable.
        iconView.setImageDrawable(null);
        super.onDestroy();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_installer;
    }

    @Override
    public final void initView() {
        titleView = findViewById(R.id.v_title);
        primaryButton = findViewById(R.id.v_btn1);
        primaryButton.setOnClickListener(new InstallerClickListener(this, 0));
        secondaryButton = findViewById(R.id.v_btn2);
        secondaryButton.setVisibility(View.GONE);
        secondaryButton.setOnClickListener(new InstallerClickListener(this, 1));
        
        topLayout = findViewById(R.id.v_lay_top);
        topLayout.setVisibility(View.GONE);
        iconView = findViewById(R.id.v_apk_ico);
        nameView = findViewById(R.id.v_apk_name);
        packageView = findViewById(R.id.v_apk_pack);
        versionView = findViewById(R.id.v_apk_version);
        Intent intent = getIntent();
        Uri uri = intent.getData();
        // Without a data URI nothing is loaded and titleView is left unchanged.
        if (uri == null) {
            return;
        }

        // All three permissions must be granted; if any is missing, the screen shows a message and
        // no load starts.
        if (!XXPermissions.isGrantedPermissions(context, new IPermission[]{PermissionLists.getReadExternalStoragePermission(), PermissionLists.getWriteExternalStoragePermission(), PermissionLists.getGetInstalledAppsPermission()})) {
            titleView.setText("没有存储权限");
            primaryButton.setText("好的");
            return;
        }

        ActivityCallback task = new ActivityCallback(this, 22, uri);
        Observable.fromCallable(task).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new TaskObserver(17, this));
    }

    /**
     * Streams the content in chunks of at most 8192 bytes until read returns -1; a 20000-byte
     * source takes at least three reads, for instance 8192, 8192 and 3616. Both streams close when
     * the block ends, and any failure is rethrown as a new Exception with no message or cause.
     */
    public final void copyUriToFile(Uri uri, File file) throws Exception {
        try (
            InputStream is = getContentResolver().openInputStream(uri);
            OutputStream os = new FileOutputStream(file)
        ) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = is.read(buffer)) != -1) {
                os.write(buffer, 0, len);
            }
        } catch (Exception e) {
            throw new Exception();
        }
    }
}
