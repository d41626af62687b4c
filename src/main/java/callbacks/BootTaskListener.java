/*
 * Keeps two lists in step: page.taskList holds the stored ListItem tasks and taskAdapter.items the
 * StringBoolBean rows, one index for the same task, so each action changes both at the clicked
 * position.
 */
package callbacks;

import android.app.AlertDialog;
import android.support.v4.media.session.BootTaskStore;
import android.view.View;

import com.weltatro.appmanage.bean.StringBoolBean;
import com.weltatro.appmanage.ui.ActivityBootStartTask;

import data.ListItem;

import listadapter.OnItemClick;

/** A boot task click offers: 开启/关闭, 上移, 下移, 插入 (an app task before it), 删除. Each is saved. */
public final class BootTaskListener implements OnItemClick {
    public final ActivityBootStartTask page;

    public BootTaskListener(ActivityBootStartTask page) {
        this.page = page;
    }

    @Override
    public void onItemClick(View view, int position) {
        StringBoolBean bean = (StringBoolBean) page.taskAdapter.getItem(position);
        // The first option names the opposite of the current state: 关闭 for an open task, 开启 for a
        // closed one.
        String[] options = {bean.isOpen ? "关闭" : "开启", "上移", "下移", "插入", "删除"};
        new AlertDialog.Builder(page).setItems(options, (dialog, which) -> {
            // Taken when an option is picked, not when the dialog opened.
            int last = page.taskAdapter.getItemCount() - 1;
            switch (which) {
                case 0:
                    // The row's bean and the stored task get the same new isOpen value before
                    // saving.
                    bean.isOpen = !bean.isOpen;
                    ((ListItem) page.taskList.get(position)).putBoolean("isOpen", bean.isOpen);
                    page.taskAdapter.notifyItemChanged(position);
                    BootTaskStore.write(page, page.taskList);
                    break;
                case 1:
                case 2:
                    // E.g. 上移 on position 0 gives -1 and 下移 on the last row gives last + 1; both
                    // return without change.
                    int to = which == 1 ? position - 1 : position + 1;
                    if (to < 0 || to > last) return;
                    // moveTask moves the stored task; the next line moves the row the same way by
                    // removing it and inserting it at to.
                    ActivityBootStartTask.moveTask(page, position, to);
                    page.taskAdapter.items.add(to, page.taskAdapter.items.remove(position));
                    page.taskAdapter.notifyItemMoved(position, to);
                    break;
                case 3:
                    // Inserts an app task at position, so it lands before the clicked task.
                    BootTaskClick.addApp(page, position);
                    break;
                case 4:
                    // Removed from both lists at the same index, then the adapter is told and the
                    // list saved.
                    page.taskList.remove(position);
                    page.taskAdapter.items.remove(position);
                    page.taskAdapter.notifyItemRemoved(position);
                    BootTaskStore.write(page, page.taskList);
                    break;
            }
        }).show();
    }
}
