/*
 * Message type whose constructor takes a type number but keeps nothing of it.
 */
package messages;

public final class EventMessage {
    public EventMessage(int type) {
    }
}
