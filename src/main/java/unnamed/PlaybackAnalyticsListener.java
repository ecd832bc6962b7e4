package unnamed;

/** Told of playback events for analytics. */
public interface PlaybackAnalyticsListener {
    /** Where and when an event happened. */
    final class EventInfo {
    }
}
