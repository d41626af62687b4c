package adapters;

import com.weltatro.appmanage.db.FileInfo;

import format.SizeFormatter;

import java.io.File;

import listadapter.ItemList;
import listadapter.OnItemClick;

public class CleanAdapter extends ItemList {
    public final int kind;
    public OnItemClick onItemListener;

    public CleanAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public OnItemClick clickListener() {
        return onItemListener;
    }

    @Override
    public void bind(Holder holder, Object item) {
        FileInfo file = (FileInfo) item;
        holder.text.setText(new File(file.path).getName() + "  " + SizeFormatter.formatSize(file.size));
        holder.setChecked(file.checked);
    }
}
