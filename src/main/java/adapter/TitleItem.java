/*
 * A title for ModeAdapter rows; the constructor keeps only the title and does not store the icon.
 */
package adapter;

public final class TitleItem {
    public final String title;

    public TitleItem(String title, int icon) {
        this.title = title;
    }
}
