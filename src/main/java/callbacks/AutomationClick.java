/*
 * Three buttons of the automation page share one listener class told apart by kind; any other kind
 * does nothing.
 */
package callbacks;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.weltatro.appmanage.ui.ActivityAutomation;

/** The automation page's buttons: 0 return, 1 the accessibility settings, 2 start the service. */
public final class AutomationClick implements View.OnClickListener {
    public final ActivityAutomation page;
    public final int kind;

    public AutomationClick(ActivityAutomation page, int kind) {
        this.page = page;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                page.finish();
                break;
            case 1:
                // Launched through the page's resultLauncher so that coming back from settings
                // reaches the page's result callback.
                page.resultLauncher.launch(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS));
                break;
            case 2:
                // Passes false here, whereas the return from settings passes true.
                page.startService(false);
                break;
        }
    }
}
