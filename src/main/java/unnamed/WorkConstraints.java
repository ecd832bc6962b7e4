package unnamed;

/** The constraints that work runs under. */
public final class WorkConstraints {
}
