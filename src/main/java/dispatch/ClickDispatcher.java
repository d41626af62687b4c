/*
 * Maps an item position to an action on the page: 0 closes it, 1 opens the system input-method
 * settings, and any other position, negatives included, shows the system keyboard picker.
 */
package dispatch;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import base.BaseActivity;

import listadapter.OnItemClick;

/** 24: the input-method page's actions: 0 return, 1 the input-method settings, 2 the system picker. */
public final class ClickDispatcher implements OnItemClick {
    public final int kind;
    public final BaseActivity page;

    public ClickDispatcher(int kind, BaseActivity page) {
        this.kind = kind;
        this.page = page;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (position == 0) {
            page.finish();
        } else if (position == 1) {
            // The settings screen is started from the page, so it opens on top of it.
            page.startActivity(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS));
        } else {
            ((InputMethodManager) page.getSystemService(Context.INPUT_METHOD_SERVICE)).showInputMethodPicker();
        }
    }
}
