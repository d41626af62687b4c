/*
 * Holds the single shared KeyMapConfig; it stays null until some caller assigns it.
 */
package keymap;

public final class ConfigHolder {
    public static KeyMapConfig instance;
}
