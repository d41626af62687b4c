package base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;

/**
 * Base of every page: sets the page's layout, then lets the page look up its views in initView.
 */
public abstract class BaseActivity extends ComponentActivity {
    public Activity activity;
    public Context context;

    public abstract int getLayoutId();

    /** Looks up the views of the layout and wires their listeners. */
    public void initView() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        context = this;
        setContentView(getLayoutId());
        initView();
    }
}
