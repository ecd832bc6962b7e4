package unnamed;

/** A player operation that did not finish in time. */
public final class PlayerTimeoutException extends RuntimeException {
    public PlayerTimeoutException(String message) {
        super(message);
    }
}
