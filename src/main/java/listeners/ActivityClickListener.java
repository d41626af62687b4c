package listeners;

import android.view.View;

import base.BaseActivity;

import com.hjq.toast.Toaster;
import com.weltatro.appmanage.ui.ActivityKeyMapXingyuanSet;

import storage.ListUtils;

/**
 * Clicks of the key-map settings pages: 11, 12 close the page (its onDestroy saves); 13 saves the
 * Xingyuan trigger times, then closes.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final BaseActivity page;
    public final int kind;

    public ActivityClickListener(BaseActivity page, int kind) {
        this.page = page;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 11:
            case 12:
                page.finish();
                break;
            case 13:
                ActivityKeyMapXingyuanSet set = (ActivityKeyMapXingyuanSet) page;
                int doubleTime;
                int longTime;
                try {
                    doubleTime = Integer.parseInt(set.doubleTriggerInput.getText().toString());
                    longTime = Integer.parseInt(set.longTriggerInput.getText().toString());
                } catch (NumberFormatException e) {
                    Toaster.show("请输入数字");
                    return;
                }
                set.config.putInt("triggerTime_double", doubleTime);
                set.config.putInt("triggerTime_long", longTime);
                ListUtils.saveXingyuanConfig(set, set.config);
                set.finish();
                break;
        }
    }
}
