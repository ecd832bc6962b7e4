/*
 * Robolectric tests for the network-state reader and the work-status mapping. The network tests
 * shape the shadow ConnectivityManager, or a subclass whose capability lookup throws, and read the
 * connected, validated and not-roaming flags. The work tests fill WorkDatabase's DAO with rows
 * built by row, map them with ContextFunction or WORK_INFO_MAPPER, and check ids, tags, progress,
 * periodicity and the computed next run time. The last test checks the cursor branch against an
 * in-memory SQLite table before and after one insert.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.net.*;

import androidx.work.impl.WorkDatabase;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class WorkSchedulingTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Looked up from the Robolectric application for each test instance, so every test works on
     * the shadowed system service.
     */
    private final ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);

    @Test
    public void networkStateFollowsTheActiveNetwork() {
        NetworkCapabilities validated = ShadowNetworkCapabilities.newInstance();
        shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        // With the VALIDATED capability on the active network, all three flags read true.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), validated);
        NetworkState state = NetworkStateTrackerKt.getActiveNetworkState(connectivity);
        assertTrue(state.isConnected && state.isValidated && state.isNotRoaming);
        // Clearing the active network info makes every flag false, validated included, although
        // the capability set above was not removed.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        state = NetworkStateTrackerKt.getActiveNetworkState(connectivity);
        assertFalse(state.isConnected || state.isValidated || state.isNotRoaming);
        assertEquals("WM-BrdcstRcvrCnstrntTrc", BroadcastReceiverTags.TAG);
    }

    @Test
    public void securityExceptionCountsAsNotValidated() {
        // A null proxy supplies the service the constructor needs. The overridden lookup throws
        // SecurityException, which the reader turns into not-validated and logs under
        // NetworkStateTrackerKt.TAG.
        ConnectivityManager refusing = new ConnectivityManager(context, ReflectionHelpers.createNullProxy(IConnectivityManager.class)) {
            @Override
            public NetworkCapabilities getNetworkCapabilities(Network network) {
                throw new SecurityException("no permission");
            }
        };
        assertFalse(NetworkStateTrackerKt.getActiveNetworkState(refusing).isValidated);
        assertEquals("Unable to validate active network", ShadowLog.getLogsForTag(NetworkStateTrackerKt.TAG).get(0).msg);
    }

    /**
     * Builds a status row with a fresh random UUID string, an enqueue time of 1000 and an initial
     * delay of 500. Passing an interval of 0 makes it one-time, so its periodicity maps to null.
     */
    private static WorkSpecMapper.StatusPojo row(WorkStatus.State state, long interval, long flex) {
        WorkSpecMapper.StatusPojo pojo = new WorkSpecMapper.StatusPojo();
        pojo.id = UUID.randomUUID().toString();
        pojo.state = state;
        pojo.lastEnqueueTime = 1_000L;
        pojo.initialDelay = 500L;
        pojo.intervalDuration = interval;
        pojo.flexDuration = flex;
        return pojo;
    }

    @Test
    public void workStatusByUniqueName() {
        WorkDatabase db = new WorkDatabase();
        // Only the first row gets a tag and a progress entry. The second, periodic and RUNNING,
        // has neither, so its progress maps to Data.EMPTY.
        WorkSpecMapper.StatusPojo oneTime = row(WorkStatus.State.ENQUEUED, 0, 0);
        oneTime.tags.add("sync");
        androidx.work.Data progress = new androidx.work.Data(Map.of("done", 3));
        oneTime.progress.add(progress);
        db.workSpecDao().add("sync", oneTime);
        db.workSpecDao().add("sync", row(WorkStatus.State.RUNNING, 900_000L, 300_000L));
        // Selector 2 reads the rows stored under the unique name sync in insertion order and maps
        // each one to a WorkStatus.
        List<WorkStatus> statuses = (List<WorkStatus>) new ContextFunction("sync", 2).invoke(db);
        WorkStatus first = statuses.get(0);
        assertEquals(UUID.fromString(oneTime.id), first.id);
        assertEquals(Set.of("sync"), first.tags);
        assertEquals(progress, first.progress);
        assertNull(first.periodicity);
        // An enqueued one-time row with no attempts runs at lastEnqueueTime plus initialDelay:
        // 1000 + 500 = 1500.
        assertEquals(1_500L, first.nextScheduleTime);
        WorkStatus second = statuses.get(1);
        assertEquals(androidx.work.Data.EMPTY, second.progress);
        assertEquals(300_000L, second.periodicity.flex);
        // A RUNNING row reports Long.MAX_VALUE instead of a computed time.
        assertEquals(Long.MAX_VALUE, second.nextScheduleTime);
        // An unknown name gives an empty list, and the mapper passes null through as null.
        assertEquals(List.of(), new ContextFunction("other", 2).invoke(db));
        assertNull(WorkSpecMapper.WORK_INFO_MAPPER.apply(null));
    }

    @Test
    public void nextRunTimeRules() {
        WorkSpecMapper.StatusPojo exponential = row(WorkStatus.State.ENQUEUED, 0, 0);
        exponential.runAttemptCount = 3;
        exponential.backoffDelayDuration = 10_000L;
        WorkSpecMapper.StatusPojo linear = row(WorkStatus.State.ENQUEUED, 0, 0);
        linear.runAttemptCount = 3;
        linear.backoffDelayDuration = 10_000L;
        linear.backoffPolicy = BackoffPolicy.LINEAR;
        WorkSpecMapper.StatusPojo laterPeriod = row(WorkStatus.State.ENQUEUED, 900_000L, 300_000L);
        laterPeriod.periodCount = 2;
        WorkSpecMapper.StatusPojo overridden = row(WorkStatus.State.ENQUEUED, 900_000L, 900_000L);
        overridden.nextScheduleTimeOverride = 42L;
        List<WorkSpecMapper.StatusPojo> rows = List.of(exponential, linear, row(WorkStatus.State.ENQUEUED, 900_000L, 300_000L), laterPeriod, overridden);
        // Traced values: exponential backoff after 3 attempts is 1000 + 10000 × 2² = 41000, and
        // linear is 1000 + 10000 × 3 = 31000. The first period is 1000 + 500 + (900000 − 300000) =
        // 601500. A later period is 1000 + 900000 = 901000, and the override of 42 is returned as
        // is.
        long[] expected = {41_000L, 31_000L, 601_500L, 901_000L, 42L};
        List<WorkStatus> statuses = (List<WorkStatus>) WorkSpecMapper.WORK_INFO_MAPPER.apply(rows);
        assertArrayEquals(expected, statuses.stream().mapToLong(status -> status.nextScheduleTime).toArray());
    }

    @Test
    public void cursorHasRows() {
        // An in-memory database, created from a null path. Selector 19 reports whether the query's
        // cursor has at least one row: false on the empty table, true after one insert.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE work (id TEXT)");
        assertEquals(false, new ModuleDispatcher(19).apply(db.rawQuery("SELECT * FROM work", null)));
        db.execSQL("INSERT INTO work VALUES ('a')");
        assertEquals(true, new ModuleDispatcher(19).apply(db.rawQuery("SELECT * FROM work", null)));
    }
}
