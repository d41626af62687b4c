/*
 * Installs one APK file through a PackageInstaller session and reports progress in the installer
 * page's title. start() runs on the UI thread: it hides the buttons, registers this object as
 * receiver for an action specific to this app and hands run() to the shared executor. run() copies
 * the file into a session and commits it with a PendingIntent that comes back to that action.
 * onReceive either starts the confirmation activity the system asks for or ends through finish(),
 * which unregisters the receiver and shows the result with a single button.
 */
package install;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInstaller;
import android.view.View;

import com.weltatro.appmanage.ui.ActivityInstaller;
import com.weltatro.appmanage.util.AppUtilsHolder;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;

/** Installs the APK in a PackageInstaller session; the page's title tells the state and the result. */
public final class InstallTask extends BroadcastReceiver implements Runnable {
    public final ActivityInstaller page;
    public final File file;
    public final String action;

    public InstallTask(ActivityInstaller page, File file) {
        this.page = page;
        this.file = file;
        // Prefixing the package name keeps the result action specific to this app.
        action = page.getPackageName() + ".INSTALL_RESULT";
    }

    public void start() {
        page.titleView.setText("正在安装…");
        page.primaryButton.setVisibility(View.GONE);
        page.secondaryButton.setVisibility(View.GONE);
        // Registered before the session is committed, so the result broadcast can't arrive before
        // anyone listens.
        page.registerReceiver(this, new IntentFilter(action));
        AppUtilsHolder.instance.executor.execute(this);
    }

    @Override
    public void run() {
        PackageInstaller installer = page.getPackageManager().getPackageInstaller();
        try {
            PackageInstaller.Session session = installer.openSession(installer.createSession(
                    new PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL)));
            // The full file length is declared as the write size; fsync before the stream closes
            // makes the bytes durable before commit.
            try (OutputStream out = session.openWrite("base.apk", 0, file.length())) {
                Files.copy(file.toPath(), out);
                session.fsync(out);
            }
            // setPackage limits the result broadcast to this app, where the receiver registered in
            // start() gets it.
            Intent result = new Intent(action).setPackage(page.getPackageName());
            // FLAG_MUTABLE lets the installer add the status extras to the intent it sends back.
            session.commit(PendingIntent.getBroadcast(page, 0, result, PendingIntent.FLAG_MUTABLE).getIntentSender());
        } catch (Exception e) {
            // A failure before commit never produces a broadcast, so finish is called directly,
            // and on the UI thread because it touches views.
            page.runOnUiThread(() -> finish("安装失败：" + e.getMessage()));
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // a host may send the receiver without a status when the session succeeded
        int status = intent.getIntExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_SUCCESS);
        // The system needs the user's approval: its confirmation intent is started and the
        // receiver stays registered, because the final status comes as a later broadcast.
        if (status == PackageInstaller.STATUS_PENDING_USER_ACTION) {
            page.titleView.setText("请确认安装");
            page.startActivity(intent.getParcelableExtra(Intent.EXTRA_INTENT));
            return;
        }
        finish(status == PackageInstaller.STATUS_SUCCESS ? "安装成功" : "安装失败：" + intent.getStringExtra(PackageInstaller.EXTRA_STATUS_MESSAGE));
    }

    /** Shows the result; 好的 closes the page. */
    private void finish(String result) {
        // Unregisters before the destroyed check, so the receiver is released even when the page
        // has gone.
        page.unregisterReceiver(this);
        if (page.destroyed) return;
        page.titleView.setText(result);
        page.primaryButton.setText("好的");
        page.primaryButton.setVisibility(View.VISIBLE);
    }
}
