package unnamed;

public final class OutputSession {
    /** Told of an output event. */
    public interface Listener {
        void onEvent();
    }
}
