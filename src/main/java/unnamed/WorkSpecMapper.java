/*
 * Holds the stored form of a work-status row and the arithmetic for its next run time. StatusPojo
 * carries the row's fields with defaults: exponential backoff of 30,000 ms and no schedule
 * override. Companion.calculateNextRunTime turns the timing fields into an absolute time. It
 * checks, in order, a periodic override, then backoff, then later periods, and finally the initial
 * delay with any flex window.
 */
package unnamed;

import androidx.work.Data;

import java.util.ArrayList;
import java.util.List;

/** Maps the stored work rows to public work statuses. */
public final class WorkSpecMapper {
    public static final String TAG = Logger.tagWithPrefix("WorkSpec");

    public static final ModuleDispatcher WORK_INFO_MAPPER = new ModuleDispatcher(2);

    /** One stored work-status row. */
    public static final class StatusPojo {
        public String id;
        public WorkStatus.State state;
        public List<Data> progress = new ArrayList<>();
        public List<String> tags = new ArrayList<>();
        public Data output = Data.EMPTY;
        public int runAttemptCount;
        public int generation;
        public WorkConstraints constraints = new WorkConstraints();
        public long initialDelay;
        public long intervalDuration;
        public long flexDuration;
        public BackoffPolicy backoffPolicy = BackoffPolicy.EXPONENTIAL;
        public long backoffDelayDuration = 30_000L;
        public long lastEnqueueTime;
        public int periodCount;
        /**
         * Long.MAX_VALUE means no override; calculateNextRunTime tests for exactly this value.
         */
        public long nextScheduleTimeOverride = Long.MAX_VALUE;
        public int stopReason;
    }

    public static final class Companion {
        /** Backoff delays are capped at five hours. */
        public static final long MAX_BACKOFF_MILLIS = 5 * 60 * 60 * 1000L;

        /** A retry waits its backoff, linear or doubled per attempt; a first period waits for its flex. */
        public static long calculateNextRunTime(boolean isBackedOff, int runAttemptCount, BackoffPolicy backoffPolicy, long backoffDelay,
                long lastEnqueueTime, int periodCount, boolean isPeriodic, long initialDelay, long flexDuration, long intervalDuration,
                long nextScheduleTimeOverride) {
            // The override applies only to periodic work and wins over backoff and all delays.
            if (isPeriodic && nextScheduleTimeOverride != Long.MAX_VALUE) {
                return nextScheduleTimeOverride;
            }
            if (isBackedOff) {
                // Linear backoff multiplies the delay by the attempt count. Exponential backoff
                // doubles it for each attempt after the first: 30,000 ms at attempt 3 gives 30,000
                // × 2² = 120,000 ms. The scalb path goes through float, so very large delays lose
                // precision.
                long delay = backoffPolicy == BackoffPolicy.LINEAR ? backoffDelay * runAttemptCount
                        : (long) Math.scalb((float) backoffDelay, runAttemptCount - 1);
                // The cap bounds long retry chains: 30,000 ms exponential at attempt 11 is
                // 30,720,000 ms, cut to 18,000,000.
                return lastEnqueueTime + Math.min(delay, MAX_BACKOFF_MILLIS);
            }
            // After the first period, work runs one full interval after its last enqueue, with no
            // flex shift.
            if (isPeriodic && periodCount > 0) {
                return lastEnqueueTime + intervalDuration;
            }
            long next = lastEnqueueTime + initialDelay;
            // On a first period whose flex is shorter than the interval, the run waits for the
            // flex window: initialDelay 0, interval 900,000 and flex 300,000 give lastEnqueueTime
            // + 600,000.
            return isPeriodic && flexDuration != intervalDuration ? next + intervalDuration - flexDuration : next;
        }
    }
}
