/*
 * Binds StringBoolBean tasks: the name as text and isOpen as the check state, which
 * BootTaskListener toggles.
 */
package adapters;

import com.weltatro.appmanage.bean.StringBoolBean;

import listadapter.ItemList;

public class TaskAdapter extends ItemList {

    @Override
    public void bind(Holder holder, Object item) {
        StringBoolBean task = (StringBoolBean) item;
        holder.text.setText(task.name);
        holder.setChecked(task.isOpen);
    }
}
