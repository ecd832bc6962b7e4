package unnamed;

public final class Session {
    /** Told of a session event. */
    public interface Callback {
        void onEvent();
    }
}
