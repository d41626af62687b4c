/*
 * Stores one checkbox of the log-mapping settings list. The option's own id, not its row, picks
 * the field: id 1 goes to AppSettings and ids 2 and 3 go to KeyMapConfig, each saved at once.
 */
package widgets;

import com.weltatro.appmanage.bean.StrIntBoolBean;
import com.weltatro.appmanage.ui.ActivityKeyMapLogcatSet;
import com.weltatro.appmanage.util.AppSettings;

import keymap.ConfigHolder;
import keymap.KeyMapConfig;

import listadapter.OnItemCheck;

import tasks.Notifier;

/**
 * Saves a checked option of the log mapping: 1 the special listen mode, 2 wait for boot, 3 stop
 * while the screen is off. When a mapping exists, the mapping service is told.
 */
public final class OptionChangeListener implements OnItemCheck {
    public final ActivityKeyMapLogcatSet page;
    public final boolean existsData;
    public final int kind;

    public OptionChangeListener(ActivityKeyMapLogcatSet page, boolean existsData, int kind) {
        this.page = page;
        this.existsData = existsData;
        this.kind = kind;
    }

    @Override
    public void onItemChecked(int position, boolean checked) {
        StrIntBoolBean option = (StrIntBoolBean) page.settingsAdapter.getItem(position);
        KeyMapConfig config = ConfigHolder.instance;
        // Any other id changes nothing, yet the broadcast below is still sent when existsData is
        // true.
        switch (option.id) {
            case 1:
                AppSettings.instance.specialListenMode = checked;
                AppSettings.instance.save();
                break;
            case 2:
                config.waitForBoot = checked;
                config.save();
                break;
            case 3:
                config.stopOnScreenOff = checked;
                config.save();
                break;
        }
        // existsData is fixed when the listener is built, so a mapping created later does not
        // change whether the broadcast is sent.
        if (existsData) {
            Notifier.notifyLogcatChanged(page);
        }
    }
}
