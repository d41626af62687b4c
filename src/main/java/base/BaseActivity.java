/*
 * activity and context both refer to the page itself and are set before the layout, so initView
 * and whatever it starts can use them.
 */
package base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;

/** Base of every page: sets its layout, then calls initView. */
public abstract class BaseActivity extends ComponentActivity {
    public Activity activity;
    public Context context;

    public abstract int getLayoutId();

    public void initView() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        context = this;
        // initView runs after setContentView, so the views it looks up already exist.
        setContentView(getLayoutId());
        initView();
    }
}
