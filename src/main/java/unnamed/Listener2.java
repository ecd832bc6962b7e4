package unnamed;

/** Told of player events. */
public interface Listener2 {
    /** The values of an event. */
    final class Params {
    }
}
