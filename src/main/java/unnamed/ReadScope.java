package unnamed;

/** The scope in which a storage read runs. */
public final class ReadScope {
}
