/*
 * One mutable static root, shared by every page that reads it.
 */
package fa;

public final class StorageManager {
    /** The storage root that the file pages use; unset, they use the external storage. */
    public static StorageRoot config = new StorageRoot("");
}
