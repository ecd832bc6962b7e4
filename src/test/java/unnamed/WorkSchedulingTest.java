package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import org.robolectric.RuntimeEnvironment;
import androidx.work.impl.WorkDatabase;

import java.util.List;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class WorkSchedulingTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);

    @Test
    public void networkStateFollowsTheActiveNetwork() {
        NetworkCapabilities validated = ShadowNetworkCapabilities.newInstance();
        shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), validated);
        NetworkState state = NetworkStateTrackerKt.getActiveNetworkState(connectivity);
        assertTrue(state.isConnected && state.isValidated && state.isNotRoaming);

        shadowOf(connectivity).setActiveNetworkInfo(null);
        state = NetworkStateTrackerKt.getActiveNetworkState(connectivity);
        assertFalse(state.isConnected || state.isValidated || state.isNotRoaming);
        assertEquals("WM-BrdcstRcvrCnstrntTrc", BroadcastReceiverTags.TAG);
    }

    @Test
    public void securityExceptionCountsAsNotValidated() throws Exception {
        ConnectivityManager refusing = new ConnectivityManager(context, ReflectionHelpers.createNullProxy(android.net.IConnectivityManager.class)) {
            @Override
            public NetworkCapabilities getNetworkCapabilities(Network network) {
                throw new SecurityException("no permission");
            }
        };
        assertFalse(NetworkStateTrackerKt.getActiveNetworkState(refusing).isValidated);
        ShadowLog.LogItem logged = ShadowLog.getLogsForTag(NetworkStateTrackerKt.TAG).get(0);
        assertEquals("Unable to validate active network", logged.msg);
    }

    private static WorkSpecMapper.StatusPojo row(WorkStatus.State state) {
        WorkSpecMapper.StatusPojo pojo = new WorkSpecMapper.StatusPojo();
        pojo.id = UUID.randomUUID().toString();
        pojo.state = state;
        pojo.lastEnqueueTime = 1_000L;
        pojo.initialDelay = 500L;
        return pojo;
    }

    @Test
    public void workStatusByUniqueName() {
        WorkDatabase db = new WorkDatabase();
        WorkSpecMapper.StatusPojo oneTime = row(WorkStatus.State.ENQUEUED);
        oneTime.tags.add("sync");
        androidx.work.c progress = new androidx.work.c(java.util.Map.of("done", 3));
        oneTime.progress.add(progress);
        WorkSpecMapper.StatusPojo periodic = row(WorkStatus.State.RUNNING);
        periodic.intervalDuration = 900_000L;
        periodic.flexDuration = 300_000L;
        db.u().add("sync", oneTime);
        db.u().add("sync", periodic);

        List<WorkStatus> statuses = (List<WorkStatus>) new ContextFunction("sync", 2).invoke(db);
        WorkStatus first = statuses.get(0);
        assertEquals(UUID.fromString(oneTime.id), first.id);
        assertEquals(java.util.Set.of("sync"), first.tags);
        assertEquals(progress, first.progress);
        assertNull(first.periodicity);
        assertEquals(1_500L, first.nextScheduleTime);
        WorkStatus second = statuses.get(1);
        assertEquals(androidx.work.c.b_3, second.progress);
        assertEquals(300_000L, second.periodicity.flex);
        assertEquals(Long.MAX_VALUE, second.nextScheduleTime);
        assertTrue(((List<?>) new ContextFunction("other", 2).invoke(db)).isEmpty());
        assertNull(WorkSpecMapper.WORK_INFO_MAPPER.apply(null));
    }

    @Test
    public void nextRunTimeRules() {
        WorkSpecMapper.StatusPojo retried = row(WorkStatus.State.ENQUEUED);
        retried.runAttemptCount = 3;
        retried.backoffDelayDuration = 10_000L;
        WorkSpecMapper.StatusPojo linear = row(WorkStatus.State.ENQUEUED);
        linear.runAttemptCount = 3;
        linear.backoffDelayDuration = 10_000L;
        linear.backoffPolicy = BackoffPolicy.LINEAR;
        WorkSpecMapper.StatusPojo firstPeriod = row(WorkStatus.State.ENQUEUED);
        firstPeriod.intervalDuration = 900_000L;
        firstPeriod.flexDuration = 300_000L;
        WorkSpecMapper.StatusPojo laterPeriod = row(WorkStatus.State.ENQUEUED);
        laterPeriod.intervalDuration = 900_000L;
        laterPeriod.flexDuration = 900_000L;
        laterPeriod.periodCount = 2;
        WorkSpecMapper.StatusPojo overridden = row(WorkStatus.State.ENQUEUED);
        overridden.intervalDuration = 900_000L;
        overridden.nextScheduleTimeOverride = 42L;
        List<WorkStatus> statuses = (List<WorkStatus>) WorkSpecMapper.WORK_INFO_MAPPER.apply(
                List.of(retried, linear, firstPeriod, laterPeriod, overridden));
        long[] expected = {1_000L + 40_000L, 1_000L + 30_000L, 1_500L + 600_000L, 901_000L, 42L};
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], statuses.get(i).nextScheduleTime);
        }
    }

    @Test
    public void cursorHasRows() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE work (id TEXT)");
        ModuleDispatcher hasRows = new ModuleDispatcher(19);
        assertEquals(false, hasRows.apply(db.rawQuery("SELECT * FROM work", null)));
        db.execSQL("INSERT INTO work VALUES ('a')");
        assertEquals(true, hasRows.apply(db.rawQuery("SELECT * FROM work", null)));
    }
}
