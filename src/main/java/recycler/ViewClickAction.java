/*
 * Click handler that flips the shared config's autoClickUsb flag, saves it and redraws the given
 * icon from the new value: tp_check1 when on, tp_check2 when off.
 */
package recycler;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.huawei.gjservice.R;

import config.ConfigHolder;

/** 27: switches the USB auto-click on or off, saves it and shows it on the icon. */
public final class ViewClickAction implements View.OnClickListener {
    public final Activity page;
    public final int kind;
    public final ImageView icon;

    public ViewClickAction(Activity page, int kind, ImageView icon) {
        this.page = page;
        this.kind = kind;
        this.icon = icon;
    }

    @Override
    public void onClick(View v) {
        ConfigHolder config = ConfigHolder.config;
        config.autoClickUsb = !config.autoClickUsb;
        config.save();
        icon.setImageResource(config.autoClickUsb ? R.drawable.tp_check1 : R.drawable.tp_check2);
    }
}
