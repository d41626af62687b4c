/*
 * One app row: label, package or, for input methods, the input method id, system flag and a
 * changeable check state.
 */
package adapters;

public final class AppItem {
    public final String name;
    public final String pack;
    public final boolean isSystem;
    /**
     * The only mutable field; the whitelist and input method clicks change it in place.
     */
    public boolean selected;

    public AppItem(String name, String pack, boolean isSystem, boolean selected) {
        this.name = name;
        this.pack = pack;
        this.isSystem = isSystem;
        this.selected = selected;
    }
}
