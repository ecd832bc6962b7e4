package unnamed;

public final class CallbackRegistry {
    /** Calls one listener. */
    public interface Callback {
        void invoke(Object listener);
    }
}
