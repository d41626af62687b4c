package callbacks;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.toast.Toaster;

/** 0: the answer to the boot tasks' notification listener request. */
public final class PlainCallback implements OnPermissionCallback {
    public final int kind;

    public PlainCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onResult(boolean allGranted) {
        if (!allGranted) {
            Toaster.show("授权失败，将无法实现开机自动执行任务");
        }
    }
}
