package messages;

public final class EventMessage {
    public final int type;

    public EventMessage(int type) {
        this.type = type;
    }
}
