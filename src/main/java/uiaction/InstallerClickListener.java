/*
 * Handles the installer's two buttons and starts an InstallTask for the file that loadTask read.
 */
package uiaction;

import android.view.View;

import com.weltatro.appmanage.ui.ActivityInstaller;

import install.InstallTask;

/** The installer's buttons: 0 installs the read APK, or closes when there is none; 1 closes. */
public final class InstallerClickListener implements View.OnClickListener {
    public final ActivityInstaller page;
    public final int kind;

    public InstallerClickListener(ActivityInstaller page, int kind) {
        this.page = page;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 1 || page.loadTask == null) {
            page.finish();
            return;
        }
        page.installTask = new InstallTask(page, page.loadTask.file);
        // loadTask is cleared before the install starts, so a second press of button 0 closes the
        // page instead of installing again.
        page.loadTask = null;
        page.installTask.start();
    }
}
