/*
 * Previews one image at a time from the shared list AppDataHolder.instance.imageData.bdFiles,
 * indexed by imageData.position. initView binds the views, seeds the auto-play checkbox and
 * interval label from Settings.current, attaches the click, key and touch listeners, and then
 * calls showCurrentImage. showCurrentImage wraps the position into range and loads the file
 * through displayImage. It then fills the count, name and dimension/size labels and, with
 * auto-play on, queues message 0 on slideHandler. The top and bottom bars start hidden; back
 * closes them before leaving, and onDestroy clears the handler queue and unregisters from
 * EventBus.
 */
package com.weltatro.appmanage.ui;

import android.graphics.BitmapFactory;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import base.BaseActivity;

import checked.CheckedListener;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.huawei.gjservice.R;
import com.weltatro.appmanage.bean.ImageData;
import com.weltatro.appmanage.util.AppData;
import com.weltatro.appmanage.util.AppDataHolder;
import com.weltatro.appmanage.util.Settings;
import com.weltatro.appmanage.view.MyImageView;

import common.FocusChangeHandler;

import messages.EventMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import format.SizeFormatter;

import handler.ActivityHandler;

import org.greenrobot.eventbus.ThreadMode;

import uiaction.ImageClickListener;
import uiaction.ImageKeyListener;
import uiaction.TouchDirectionHandler;

/**
 * 预览图片
 */
public class ActivityImage extends BaseActivity {
    public MyImageView imageView;
    public ConstraintLayout topLayout;
    public TextView returnButton;
    public TextView fileCountView;
    public TextView fileNameView;
    public TextView fileInfoView;
    public ConstraintLayout bottomLayout;
    public TextView saveButton;
    public TextView deleteButton;
    public TextView rotationButton;
    public TextView autoButton;
    public ConstraintLayout autoLayout;
    public CheckBox autoCheckBox;
    public ConstraintLayout timeLayout;
    public TextView timeAddButton;
    public TextView timeReduceButton;
    public TextView timeText;


    /**
     * Set back to 0 for each image shown; showControls reveals the save button only while this is
     * above 0, so the button stays hidden until other code stores a positive value.
     */
    public float imageScale = 0;
    /**
     * Bound to the main looper, so its messages are handled on the UI thread; message 0 is queued
     * per image in showCurrentImage and cleared there and in onDestroy.
     */
    public final ActivityHandler slideHandler = new ActivityHandler(this, Looper.getMainLooper(), 19);
    public long lastActionTime = 0;
    public int pageIndex = 0;

    /**
     * Focus moves to the image view first so it does not stay on a button that is about to be
     * hidden; showControls does not bring the auto-play row back.
     */
    public final void hideControls() {
        imageView.requestFocus();
        topLayout.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);
        autoLayout.setVisibility(View.GONE);
        saveButton.setVisibility(View.GONE);
    }

    public final void showControls() {
        topLayout.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.VISIBLE);
        if (imageScale > 0) {
            saveButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onBackPressed() {
        // The bottom bar's visibility stands for whether the controls are open: the first back
        // press only hides them, and the next one leaves the activity.
        if (bottomLayout.getVisibility() == View.VISIBLE) {
            hideControls();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onDestroy() {
        slideHandler.removeMessages(0);
        // A null token removes every pending callback and message, so no queued slide message
        // reaches this activity after it is destroyed.
        slideHandler.removeCallbacksAndMessages(null);
        // Pairs with the register call at the start of initView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Ignores every event; it gives this class a subscriber method for the register call in
     * initView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(EventMessage event) {
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_image;
    }

    @Override
    public final void initView() {
        EventBus.getDefault().register(this);
        imageView = findViewById(R.id.v_image);
        topLayout = findViewById(R.id.v_lay_top);
        returnButton = findViewById(R.id.v_btn_return);
        fileCountView = findViewById(R.id.v_file_count);
        fileInfoView = findViewById(R.id.v_file_info);
        fileNameView = findViewById(R.id.v_file_name);
        bottomLayout = findViewById(R.id.v_lay_bottom);
        deleteButton = findViewById(R.id.v_btn_delete);
        rotationButton = findViewById(R.id.v_btn_rotation);
        saveButton = findViewById(R.id.v_btn_save);
        autoButton = findViewById(R.id.v_btn_auto);
        autoLayout = findViewById(R.id.v_lay_auto);
        autoCheckBox = findViewById(R.id.v_checkBox_auto);
        timeLayout = findViewById(R.id.v_btn_time);
        timeAddButton = findViewById(R.id.v_btn_time_add);
        timeText = findViewById(R.id.v_text_time);
        timeReduceButton = findViewById(R.id.v_btn_time_reduce);
        

        returnButton.setOnClickListener(new ImageClickListener(this, 0));

        imageView.setMaxScale(5f);//设置最大缩放比例
        hideControls();
        

        // The checkbox is seeded before its listener is attached, so restoring the saved state
        // fires no change callback; with autoPlaySeconds 5 the label reads 5s.
        autoCheckBox.setChecked(Settings.current.autoPlay);
        timeText.setText(Settings.current.autoPlaySeconds + "s");
        autoCheckBox.setOnCheckedChangeListener(new CheckedListener(this, 1));
        timeLayout.setOnKeyListener(new ImageKeyListener(this, 6));
        timeReduceButton.setOnClickListener(new ImageClickListener(this, 1));
        timeAddButton.setOnClickListener(new ImageClickListener(this, 2));

        showCurrentImage();
        imageView.setOnClickListener(new ImageClickListener(this, 3));
        imageView.setOnKeyListener(new ImageKeyListener(this, 0));
        //左右翻页
        imageView.setOnTouchDirection(new TouchDirectionHandler(0, this));
        deleteButton.setOnKeyListener(new ImageKeyListener(this, 1));
        rotationButton.setOnKeyListener(new ImageKeyListener(this, 2));
        saveButton.setOnKeyListener(new ImageKeyListener(this, 3));
        autoButton.setOnKeyListener(new ImageKeyListener(this, 4));
        autoButton.setOnClickListener(new ImageClickListener(this, 4));
        autoButton.setOnFocusChangeListener(new FocusChangeHandler(4, this));
        autoCheckBox.setOnKeyListener(new ImageKeyListener(this, 5));
        deleteButton.setOnClickListener(new ImageClickListener(this, 5));
        rotationButton.setOnClickListener(new ImageClickListener(this, 6));
        saveButton.setOnClickListener(new ImageClickListener(this, 7));
    }

    public final void showCurrentImage() {
        // Drops any slide message queued for the previous image so the auto-play delay restarts
        // from this one.
        slideHandler.removeMessages(0);
        AppData appData = AppDataHolder.instance;
        ImageData imageData = appData.imageData;
        // Wraps the index at both ends so paging past either end loops: with 10 files, position 10
        // becomes 0 and position -1 becomes 9. The list must hold at least one file, since the
        // lookups below index it directly.
        if (imageData.position >= imageData.bdFiles.size()) {
            appData.imageData.position = 0;
        }
        if (imageData.position < 0) {
            imageData.position = imageData.bdFiles.size() - 1;
        }
        hideControls();
        imageScale = 0;
        String path = imageData.bdFiles.get(imageData.position).path;
        displayImage(path);

        // Shows a one-based position; position 0 of 10 files reads 第 1 张，共 10 张.
        fileCountView.setText("第 " + (appData.imageData.position + 1) + " 张，共 " + appData.imageData.bdFiles.size() + " 张");
        fileNameView.setText(imageData.bdFiles.get(imageData.position).name);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds only the header is read, giving width and height without
        // allocating a bitmap; the label then reads, for example, 1920*1080 followed by the
        // formatted size.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int outWidth = options.outWidth;
        int outHeight = options.outHeight;
        fileInfoView.setText(outWidth + "*" + outHeight + "   " + SizeFormatter.formatSize(imageData.bdFiles.get(imageData.position).size));
        if (Settings.current.autoPlay) {
            // The delay is in milliseconds, so autoPlaySeconds 5 queues message 0 5000 ms from
            // now.
            slideHandler.sendEmptyMessageDelayed(0, Settings.current.autoPlaySeconds * 1000);
        }
    }

    public final void displayImage(String path) {
        imageView.recycle();
        imageView.setImage(ImageSource.uri("file://" + path));
        int vw = imageView.getWidth();
        int vh = this.imageView.getHeight();
        int ow = imageView.getSWidth();
        int oh = imageView.getSHeight();
        if (ow > vw && oh > vh) {
            if (vw - ow > vh - oh) {
                imageView.setScaleX((float) vw / ow);
            } else {
                imageView.setScaleY((float) vh / oh);
            }
        }
    }
}
