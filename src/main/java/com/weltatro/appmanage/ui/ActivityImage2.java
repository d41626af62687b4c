/*
 * Previews one image at a time from AppDataHolder.instance.imageData.wpFiles on the same layout as
 * ActivityImage, but with the delete button hidden and each image loaded off the main thread.
 * initView binds the views, seeds auto-play from Settings.current, attaches the Image2 click and
 * key listeners and loads the first image. showCurrentImage wraps the position, hides the bars and
 * clears the view. It then starts Image2Loader on an io thread and hands its result to
 * Image2Observer on the main thread. Back closes the bars before leaving; onDestroy clears the
 * handler queue and unregisters from EventBus.
 */
package com.weltatro.appmanage.ui;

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

import handler.ActivityHandler;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Observable;

import org.greenrobot.eventbus.ThreadMode;

import uiaction.Image2ClickListener;
import uiaction.Image2KeyListener;
import uiaction.Image2Loader;
import uiaction.Image2Observer;
import uiaction.TouchDirectionHandler;

import io.reactivex.rxjava3.schedulers.Schedulers;

public class ActivityImage2 extends BaseActivity {
    public MyImageView imageView;
    public ConstraintLayout topLayout;
    public TextView returnButton;
    public TextView fileCountView;
    public TextView fileInfoView;
    public TextView fileNameView;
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

    public String currentPath = "";
    public float imageScale = 0;
    /**
     * Main-looper handler; message 0 is cleared in showCurrentImage and onDestroy, but
     * showCurrentImage in this class does not queue it itself.
     */
    public final ActivityHandler slideHandler = new ActivityHandler(this, Looper.getMainLooper(), 20);
    public long lastActionTime = 0;
    public int pageIndex = 0;

    /**
     * Focus moves to the image view before the bars go, so it does not stay on a hidden button.
     */
    public final void hideControls() {
        imageView.requestFocus();
        topLayout.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);
        autoLayout.setVisibility(View.GONE);
        saveButton.setVisibility(View.GONE);
    }


    @Override
    public final void onBackPressed() {
        // The first back press only hides the open bars; the next one leaves.
        if (bottomLayout.getVisibility() == View.VISIBLE) {
            hideControls();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onDestroy() {
        slideHandler.removeMessages(0);
        // The null token drops every pending callback and message before the activity goes away.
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

        // Delete is hidden on this screen; it still gets a key listener below but no click
        // listener.
        deleteButton.setVisibility(View.GONE);

        returnButton.setOnClickListener(new Image2ClickListener(this, 0));

        imageView.setMaxScale(5f);//设置最大缩放比例
        hideControls();


        // Seeded before its change listener is attached, so restoring the saved value fires no
        // callback.
        autoCheckBox.setChecked(Settings.current.autoPlay);
        timeText.setText(Settings.current.autoPlaySeconds + "s");
        autoCheckBox.setOnCheckedChangeListener(new CheckedListener(this, 2));
        timeLayout.setOnKeyListener(new Image2KeyListener(this, 6));
        timeReduceButton.setOnClickListener(new Image2ClickListener(this, 4));
        timeAddButton.setOnClickListener(new Image2ClickListener(this, 5));

        showCurrentImage();
        imageView.setOnClickListener(new Image2ClickListener(this, 1));
        imageView.setOnKeyListener(new Image2KeyListener(this, 0));
        //左右翻页
        imageView.setOnTouchDirection(new TouchDirectionHandler(1, this));
        deleteButton.setOnKeyListener(new Image2KeyListener(this, 1));
        rotationButton.setOnKeyListener(new Image2KeyListener(this, 2));
        saveButton.setOnKeyListener(new Image2KeyListener(this, 3));
        autoButton.setOnKeyListener(new Image2KeyListener(this, 4));
        autoButton.setOnClickListener(new Image2ClickListener(this, 2));
        autoButton.setOnFocusChangeListener(new FocusChangeHandler(5, this));
        autoCheckBox.setOnKeyListener(new Image2KeyListener(this, 5));
        rotationButton.setOnClickListener(new Image2ClickListener(this, 3));
    }


    public final void showCurrentImage() {
        // Drops any slide message left from the previous image.
        slideHandler.removeMessages(0);
        AppData appData = AppDataHolder.instance;
        ImageData imageData = appData.imageData;
        // Wraps at both ends: with 4 files, position 4 becomes 0 and position -1 becomes 3.
        if (imageData.position >= imageData.wpFiles.size()) {
            appData.imageData.position = 0;
        }
        if (imageData.position < 0) {
            imageData.position = imageData.wpFiles.size() - 1;
        }
        hideControls();
        imageScale = 0;
        // The old image is released before the load starts, so it is not kept while the next one
        // is loading.
        imageView.recycle();
        // fromCallable runs Image2Loader only on subscription. subscribeOn puts that call on an io
        // pool thread, and observeOn delivers its value or error to Image2Observer on the main
        // thread, where views may be touched. This method returns before the image is loaded.
        Observable.fromCallable(new Image2Loader(this, 0)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Image2Observer(this, 0));
    }

    /**
     * Same fitting rule as ActivityImage: only when the source is larger than the view both ways
     * is the less-overflowing axis scaled. An 800*800 view and a 1000*1600 source give -200
     * against -800, so X scale becomes 0.8.
     */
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
