/*
 * Shows a dialog listing the log levels by name and applies the chosen one. Its keyCode becomes
 * KeyMapConfig.logLevel, the config is saved, the label shows the name, and the mapping service is
 * told.
 */
package widgets;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.weltatro.appmanage.bean.KeyCodeBean;
import com.weltatro.appmanage.ui.ActivityKeyMapLogcatSet;

import java.util.List;

import keymap.ConfigHolder;
import keymap.KeyMapConfig;

import tasks.Notifier;

/** Chooses the log mapping's level: saved, shown and sent to the mapping service. */
public final class LevelClickListener implements View.OnClickListener {
    public final ActivityKeyMapLogcatSet page;
    public final List<KeyCodeBean> levels;
    public final TextView text;
    public final int kind;

    public LevelClickListener(ActivityKeyMapLogcatSet page, List<KeyCodeBean> levels, TextView text, int kind) {
        this.page = page;
        this.levels = levels;
        this.text = text;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        String[] names = new String[levels.size()];
        // names keeps the order of levels, so the dialog's which index picks the same entry from
        // levels.
        for (int i = 0; i < names.length; i++) {
            names[i] = levels.get(i).name;
        }
        new AlertDialog.Builder(page).setTitle("日志级别").setItems(names, (dialog, which) -> {
            KeyCodeBean level = levels.get(which);
            KeyMapConfig config = ConfigHolder.instance;
            config.logLevel = level.keyCode;
            config.save();
            text.setText(level.name);
            // The broadcast goes out only after save, when the new level is already stored.
            Notifier.notifyLogcatChanged(page);
        }).show();
    }
}
