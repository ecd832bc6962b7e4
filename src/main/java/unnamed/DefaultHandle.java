package unnamed;

/** The handle of the default key type. */
public final class DefaultHandle implements Handle {
}
