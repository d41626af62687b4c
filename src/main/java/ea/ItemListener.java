package ea;

import data.ListItem;

/**
 * Receives a finished ListItem, such as an edited float-button slot.
 */
public interface ItemListener {
    void applyItem(ListItem item);
}
