/*
 * Binds FileInfo rows as the file's last path segment, two spaces and its formatted size, e.g.
 * path /sdcard/a/cache shows "cache" followed by the size, with the check state from checked.
 */
package adapters;

import com.weltatro.appmanage.db.FileInfo;

import format.SizeFormatter;

import java.io.File;

import listadapter.ItemList;

public class CleanAdapter extends ItemList {
    public final int kind;

    public CleanAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public void bind(Holder holder, Object item) {
        FileInfo file = (FileInfo) item;
        holder.text.setText(new File(file.path).getName() + "  " + SizeFormatter.formatSize(file.size));
        holder.setChecked(file.checked);
    }
}
