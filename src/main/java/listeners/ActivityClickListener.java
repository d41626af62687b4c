/*
 * Click handler shared by several key-map settings pages, with kind choosing the action and page
 * being the activity that the cast in that case expects. The toggle cases flip the config's isOn
 * flag, update the check icon and write the config right away. Case 13 reads the two number fields
 * and saves them before closing.
 */
package listeners;

import android.view.View;
import android.widget.ImageView;

import base.BaseActivity;

import com.hjq.toast.Toaster;
import com.huawei.gjservice.R;
import com.weltatro.appmanage.ui.ActivityKeyMapXingyuanSet;
import com.weltatro.appmanage.ui.ActivityKeymapAiOnY;
import com.weltatro.appmanage.ui.ActivityKeymapFlyOS18;
import com.weltatro.appmanage.ui.ActivityKeymapJieT;

import data.ListItem;

import storage.ListUtils;

/**
 * Clicks of the key-map settings pages: 11, 12 close the page (its onDestroy saves); 13 saves the
 * Xingyuan trigger times, then closes; 14, 15, 16 switch the GAC, Xingyuan, JieT mapping on or off.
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
                    // Both fields are parsed before anything is written, so one bad field leaves
                    // the config untouched.
                    doubleTime = Integer.parseInt(set.doubleTriggerInput.getText().toString());
                    longTime = Integer.parseInt(set.longTriggerInput.getText().toString());
                } catch (NumberFormatException e) {
                    Toaster.show("请输入数字");
                    // The page stays open so the input can be corrected.
                    return;
                }
                // The values go into the page's own config object, so its in-memory copy and the
                // file agree after saving.
                set.config.putInt("triggerTime_double", doubleTime);
                set.config.putInt("triggerTime_long", longTime);
                ListUtils.saveXingyuanConfig(set, set.config);
                set.finish();
                break;
            case 14:
                ActivityKeymapAiOnY aiOnY = (ActivityKeymapAiOnY) page;
                toggle(aiOnY.config, aiOnY.openIcon);
                ListUtils.saveAiOnYConfig(page, aiOnY.config);
                break;
            case 15:
                ActivityKeymapFlyOS18 flyOs = (ActivityKeymapFlyOS18) page;
                toggle(flyOs.config, flyOs.openIcon);
                // The FlyOS18 page's config is written to the same file as case 13's, through
                // saveXingyuanConfig.
                ListUtils.saveXingyuanConfig(page, flyOs.config);
                break;
            case 16:
                ActivityKeymapJieT jieT = (ActivityKeymapJieT) page;
                toggle(jieT.config, jieT.openIcon);
                ListUtils.saveJieTConfig(page, jieT.config);
                break;
        }
    }

    private static void toggle(ListItem config, ImageView icon) {
        boolean on = !config.get("isOn").asBoolean();
        config.putBoolean("isOn", on);
        // The icon follows the new value: tp_check1 when on, tp_check2 when off.
        icon.setImageResource(on ? R.drawable.tp_check1 : R.drawable.tp_check2);
    }
}
