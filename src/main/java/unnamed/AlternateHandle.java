package unnamed;

/** The handle of the alternate key type. */
public final class AlternateHandle implements Handle {
}
