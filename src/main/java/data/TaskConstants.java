package data;

public final class TaskConstants {
    /** The JSON null. */
    public static final Task EMPTY = new Task(null);
}
