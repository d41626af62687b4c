/*
 * RecyclerView adapter over a plain list of objects, each shown in an item_list row with an icon,
 * a text and a check mark. The add, insert, set and replace methods change items and send the
 * matching notify call, so outside code should change items only through them. A row click goes to
 * the listener chosen by clickListener(), with the row's current adapter position. bind is the
 * hook subclasses override to fill a row; by default it shows String.valueOf of the item.
 */
package listadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.gjservice.R;

import java.util.ArrayList;
import java.util.List;

/** A list adapter holding its items, each row an item_list. */
public class ItemList extends RecyclerView.Adapter<ItemList.Holder> {
    /**
     * Public and mutable; changing it directly skips the notify calls and leaves the RecyclerView
     * out of step.
     */
    public final ArrayList<Object> items = new ArrayList<>();
    public OnItemClick itemClickListener;
    public OnItemClick onItemListener;

    public void addItem(Object item) {
        items.add(item);
        // The new item sits at size minus one, e.g. position 3 after adding to a list of 3.
        notifyItemInserted(items.size() - 1);
    }

    public void insertItem(int position, Object item) {
        // position may run from 0 to size; anything else throws before any notify.
        items.add(position, item);
        notifyItemInserted(position);
    }

    public void setItems(List<?> list) {
        items.clear();
        items.addAll(list);
        // Copies the list's elements, so later changes to the argument don't reach the adapter.
        notifyDataSetChanged();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public void setItem(int position, Object item) {
        items.set(position, item);
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** The listener that item clicks go to: onItemListener when set, else itemClickListener. */
    public OnItemClick clickListener() {
        return onItemListener != null ? onItemListener : itemClickListener;
    }

    /** Shows the item in its row; subclasses set the icon, the text and the check mark. */
    public void bind(Holder holder, Object item) {
        // A null item shows as "null".
        holder.text.setText(String.valueOf(item));
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // A new listener is set on each bind, and the position is read at click time, not
        // captured, because rows can move after binding.
        holder.itemView.setOnClickListener(v -> {
            OnItemClick listener = clickListener();
            // NO_POSITION means the row was removed or the data reset since binding, so the click
            // is dropped.
            if (listener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                listener.onItemClick(v, holder.getAdapterPosition());
            }
        });
        bind(holder, getItem(position));
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView text;
        public final ImageView check;

        public Holder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.v_item_icon);
            text = itemView.findViewById(R.id.v_item_text);
            check = itemView.findViewById(R.id.v_item_check);
        }

        /** Shows the check mark: tp_check1 when checked, tp_check2 when not. */
        public void setChecked(boolean checked) {
            // The check view is made visible whenever a state is set.
            check.setVisibility(View.VISIBLE);
            check.setImageResource(checked ? R.drawable.tp_check1 : R.drawable.tp_check2);
        }
    }
}
