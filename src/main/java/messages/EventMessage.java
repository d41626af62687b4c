package messages;

/** An event between pages, by its type. */
public final class EventMessage {
    public final int type;

    public EventMessage(int type) {
        this.type = type;
    }
}
