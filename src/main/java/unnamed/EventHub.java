package unnamed;

public final class EventHub {
    /** Handles an event. */
    public interface Handler2 {
        void handle();
    }
}
