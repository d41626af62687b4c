package ea;

import data.ListItem;

/** Takes an edited item in. */
public interface ItemListener {
    void applyItem(ListItem item);
}
