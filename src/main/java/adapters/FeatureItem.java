/*
 * An icon resource id and a text; AutomationCallback chooses a page by the text's prefix.
 */
package adapters;

public final class FeatureItem {
    public final int icon;
    public final String text;

    public FeatureItem(int icon, String text) {
        this.icon = icon;
        this.text = text;
    }
}
