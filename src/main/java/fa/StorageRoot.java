/*
 * An immutable path holder; getPath returns the string it was built with.
 */
package fa;

/** A storage root chosen by the user; "" when none is. */
public final class StorageRoot {
    public final String path;

    public StorageRoot(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
