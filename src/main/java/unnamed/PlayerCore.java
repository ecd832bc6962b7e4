package unnamed;

public final class PlayerCore {
    /** Told of a playback error. */
    public interface Listener {
        void onPlayerError(PlaybackFailure error);
    }
}
