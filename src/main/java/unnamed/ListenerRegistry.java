package unnamed;

public final class ListenerRegistry {
    /** Maps a result to what its listener gets. */
    public interface ResultListener {
        Object apply(Object input);
    }
}
