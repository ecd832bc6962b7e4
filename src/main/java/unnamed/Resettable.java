package unnamed;

/** Calls one listener. */
public interface Resettable {
    void invoke(Object listener);
}
