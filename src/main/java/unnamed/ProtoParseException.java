package unnamed;

/** A key proto that could not be read. */
public final class ProtoParseException extends Exception {
    public ProtoParseException(Throwable cause) {
        super(cause);
    }
}
