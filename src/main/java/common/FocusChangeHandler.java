/*
 * Shows the page's v_lay_auto panel when the watched view gains focus. Losing focus does not hide
 * the panel again.
 */
package common;

import android.view.View;

import base.BaseActivity;

import com.huawei.gjservice.R;

/** 4, 5: the auto-play panel of the viewers shows when their auto-play button gets the focus. */
public final class FocusChangeHandler implements View.OnFocusChangeListener {
    public final int kind;
    public final BaseActivity page;

    public FocusChangeHandler(int kind, BaseActivity page) {
        this.kind = kind;
        this.page = page;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) page.findViewById(R.id.v_lay_auto).setVisibility(View.VISIBLE);
    }
}
