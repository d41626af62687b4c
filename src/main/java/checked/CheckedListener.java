/*
 * Puts the viewers' new auto-play state into the shared Settings, saves it, and then has
 * Images.autoPlay start or stop auto-play on the page.
 */
package checked;

import android.widget.CompoundButton;

import base.BaseActivity;

import com.weltatro.appmanage.util.Settings;

import uiaction.Images;

/** The auto-play check box of viewer 1 or 2: saved, and auto-play starts or stops. */
public final class CheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final BaseActivity page;
    public final int kind;

    public CheckedListener(BaseActivity page, int kind) {
        this.page = page;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Settings.current is created in AppStart.onCreate, so it is already set before any page
        // can raise this event.
        Settings.current.autoPlay = isChecked;
        Settings.current.save();
        Images.autoPlay(page, isChecked);
    }
}
