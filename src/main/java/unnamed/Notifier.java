package unnamed;

public final class Notifier {
    /** Maps a notification to its answer. */
    public interface Listener {
        Object apply(Object input);
    }
}
