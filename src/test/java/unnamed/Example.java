/*
 * Runs one pass through several integrations under Robolectric and prints what each gives. It
 * sends a URL-launcher channel message and scans a JPEG QR frame in NORMAL mode. It reads an
 * enqueued work row back as a WorkStatus with its next schedule time, and reads the active
 * network's state.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;

import androidx.work.impl.WorkDatabase;

import com.google.mlkit.vision.barcode.BarcodeScanner;

import io.flutter.plugins.urllauncher.Messages;

import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Plays the host frameworks' part once: run with mvn -B -q test -Dtest=Example. Not part of the test run. */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The UrlLauncherApi lambda answers every URL with a fixed string, and onMessage passes
        // that reply on to the printing callback.
        new DispatchingCallback((Messages.UrlLauncherApi) url -> "can launch " + url, 13)
                .onMessage("https://example.org", reply -> System.out.println("channel reply: " + reply));
        FrameScanner scanner = new FrameScanner(DetectionSpeed.NORMAL, new BarcodeScanner(), 100L,
                barcodes -> System.out.println("barcodes: " + barcodes), error -> System.out.println("scan error: " + error));
        new DispatchingCallback(scanner, 0).analyze(CameraTest.qrFrame(256, 90));
        // Idles the main looper so the scan's queued callbacks run before the work-database steps.
        ShadowLooper.idleMainLooper();
        WorkDatabase db = new WorkDatabase();
        WorkSpecMapper.StatusPojo row = new WorkSpecMapper.StatusPojo();
        row.id = UUID.randomUUID().toString();
        row.state = WorkStatus.State.ENQUEUED;
        row.initialDelay = 60_000L;
        // The row is stored under the tag daily-sync, the same string the ContextFunction below is
        // given.
        db.workSpecDao().add("daily-sync", row);
        // The result is cast to a list of WorkStatus and only its first entry is read, so an empty
        // result throws IndexOutOfBoundsException.
        WorkStatus work = ((java.util.List<WorkStatus>) new ContextFunction("daily-sync", 2).invoke(db)).get(0);
        System.out.println("work " + work.state + ", next run at " + work.nextScheduleTime);
        NetworkState network = NetworkStateTrackerKt.getActiveNetworkState(context.getSystemService(ConnectivityManager.class));
        System.out.println("network: connected=" + network.isConnected + " validated=" + network.isValidated
                + " metered=" + network.isMetered + " notRoaming=" + network.isNotRoaming);
    }
}
