/*
 * Runs on the given looper and acts on kind, not on the message's content: 16 refreshes the
 * automation page's service status, 19 and 20 move the viewer on by one image, and any other kind
 * ignores messages.
 */
package handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import base.BaseActivity;

import callbacks.AutomationObserver;

import com.weltatro.appmanage.service.AccService;
import com.weltatro.appmanage.ui.ActivityAutomation;

import services.ServiceState;

import uiaction.Images;

/** The pages' main-thread messages: 16 shows whether the automation service runs; 19, 20 the viewers' next image. */
public final class ActivityHandler extends Handler {
    public final BaseActivity page;
    public final int kind;

    public ActivityHandler(BaseActivity page, Looper looper, int kind) {
        super(looper);
        this.page = page;
        this.kind = kind;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (kind) {
            case 16:
                // The cast only works when kind 16 is used with an ActivityAutomation page.
                AutomationObserver.show((ActivityAutomation) page, ServiceState.isRunning(page, AccService.class));
                break;
            case 19:
            case 20:
                // Each message steps once, so continuous auto-play needs one message per image.
                Images.step(page, 1);
                break;
        }
    }
}
