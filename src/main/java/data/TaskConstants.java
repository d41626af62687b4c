package data;

/**
 * Shared null-valued Task that ListItem.put stores in place of a null string.
 */
public final class TaskConstants {
    public static final Task EMPTY = new Task(null);
}
