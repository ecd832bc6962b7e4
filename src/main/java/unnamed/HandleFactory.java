package unnamed;

/** Gives the handles of the key types it knows. */
public interface HandleFactory {
    Handle[] createKeyTypes();
}
