package keymap;

public final class ConfigHolder {
    /** The key-map settings, loaded by AppStart. */
    public static KeyMapConfig instance;
}
