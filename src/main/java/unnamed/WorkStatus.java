/*
 * Immutable snapshot of one work request as handed to callers. The constructor stores each
 * argument unchanged, with no null or range checks. State lists the stages a request can be in,
 * and Periodicity pairs the repeat interval with its flex window.
 */
package unnamed;

import androidx.work.Data;

import java.util.Set;
import java.util.UUID;

/** The public status of one work request. */
public final class WorkStatus {
    public final UUID id;
    public final State state;
    /**
     * The tags set and the Data objects are kept by reference, so later changes the caller makes
     * to the set show through this object.
     */
    public final Set<String> tags;
    public final Data outputData;
    public final Data progress;
    public final int runAttemptCount;
    public final int generation;
    public final WorkConstraints constraints;
    public final long initialDelay;
    public final Periodicity periodicity;
    public final long nextScheduleTime;
    public final int stopReason;

    public WorkStatus(UUID id, State state, Set<String> tags, Data outputData, Data progress, int runAttemptCount,
            int generation, WorkConstraints constraints, long initialDelay, Periodicity periodicity, long nextScheduleTime, int stopReason) {
        this.id = id;
        this.state = state;
        this.tags = tags;
        this.outputData = outputData;
        this.progress = progress;
        this.runAttemptCount = runAttemptCount;
        this.generation = generation;
        this.constraints = constraints;
        this.initialDelay = initialDelay;
        this.periodicity = periodicity;
        this.nextScheduleTime = nextScheduleTime;
        this.stopReason = stopReason;
    }

    /**
     * Constants are declared in a fixed order; reordering them changes their ordinal values and
     * any ordering comparisons built on them.
     */
    public enum State {
        ENQUEUED,
        RUNNING,
        SUCCEEDED,
        FAILED,
        BLOCKED,
        CANCELLED
    }

    /** The repeat interval of periodic work and the flex window at its end. */
    public static final class Periodicity {
        public final long interval;
        public final long flex;

        public Periodicity(long interval, long flex) {
            this.interval = interval;
            this.flex = flex;
        }
    }
}
