package adapters;

import com.weltatro.appmanage.bean.StringBoolBean;

import listadapter.ItemList;
import listadapter.OnItemClick;

public class TaskAdapter extends ItemList {
    public OnItemClick onItemListener;

    @Override
    public OnItemClick clickListener() {
        return onItemListener;
    }

    @Override
    public void bind(Holder holder, Object item) {
        StringBoolBean task = (StringBoolBean) item;
        holder.text.setText(task.name);
        holder.setChecked(task.isOpen);
    }
}
