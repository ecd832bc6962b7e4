package unnamed;

/** How the delay grows between the runs of work that is retried. */
public enum BackoffPolicy {
    EXPONENTIAL,
    LINEAR
}
