package unnamed;

public final class EventList {
    /** Delivers an event to one listener. */
    public interface Event {
        void invoke(Object listener);
    }
}
