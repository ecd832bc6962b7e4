/*
 * Robolectric tests for the camera-side classes. They cover barcode scanning of synthetic QR
 * frames through FrameScanner and DispatchingCallback, image acquisition by CaptureNode, and the
 * tags of futures built with CallbackToFutureAdapter. They also cover camera reopening, event
 * logging, provider set-up, capture-result checks and packet equality. Frames come from a
 * ZXing-encoded QR code wrapped in fake Image objects. Scanner results and errors collect in the
 * found and errors lists, and the scanning tests idle the main looper before asserting.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.hardware.camera2.CaptureResult;
import android.media.Image;
import android.os.Looper;

import androidx.camera.core.ImageProxy;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;
import androidx.concurrent.futures.ResolvableFuture;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.*;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.TotalCaptureResultBuilder;

@RunWith(RobolectricTestRunner.class)
public class CameraTest {
    /**
     * Scanner callbacks append here; JUnit makes a new instance for each test, so both lists start
     * empty in every test.
     */
    private final List<String> found = new ArrayList<>();
    private final List<Exception> errors = new ArrayList<>();

    /**
     * normalModeTakesOneFrameAtATime waits 100 ms of looper time before expecting the scanner free
     * again, matching this 100L argument.
     */
    private FrameScanner scanner(DetectionSpeed mode) {
        return new FrameScanner(mode, new BarcodeScanner(), 100L, barcodes -> barcodes.forEach(b -> found.add(b.getText())), errors::add);
    }

    /**
     * Builds a single-plane Image with a row stride equal to the width and a pixel stride of 1, so
     * data is read as tightly packed rows; getBuffer wraps the array anew on every call, each time
     * with its position at zero.
     */
    static Image image(int format, int width, int height, byte[] data) {
        Image.Plane plane = new Image.Plane() {
            public int getRowStride() { return width; }
            public int getPixelStride() { return 1; }
            public ByteBuffer getBuffer() { return ByteBuffer.wrap(data); }
        };
        return new Image() {
            public int getFormat() { return format; }
            public int getWidth() { return width; }
            public int getHeight() { return height; }
            public long getTimestamp() { return 0; }
            public int getTransform() { return 0; }
            public int getScalingMode() { return 0; }
            public Plane[] getPlanes() { return new Plane[] {plane}; }
            public void close() { }
        };
    }

    /**
     * Encodes "hello camera" as a 200×200 QR matrix and renders it twice: as one luminance byte
     * per pixel, 0 for dark and 255 for light, and as an ARGB bitmap compressed to JPEG at quality
     * 95. Format 256 gets the JPEG bytes; any other format gets the raw luminance.
     */
    static ImageProxy qrFrame(int format, int rotation) throws Exception {
        BitMatrix qr = new QRCodeWriter().encode("hello camera", BarcodeFormat.QR_CODE, 200, 200);
        byte[] luminance = new byte[200 * 200];
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                // The index y * 200 + x is row-major, matching the row stride of 200 that image
                // reports for this width.
                luminance[y * 200 + x] = (byte) (qr.get(x, y) ? 0 : 255);
                bitmap.setPixel(x, y, qr.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
            }
        }
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 95, jpeg);
        return new ImageProxy(image(format, 200, 200, format == 256 ? jpeg.toByteArray() : luminance), rotation);
    }

    @Test
    public void barcodeFramesGiveTheirText() throws Exception {
        // CONTINUOUS mode gets three frames: a JPEG frame rotated 90, a luminance frame, and a
        // 200×200 frame backed by only 200 bytes. The first two each add the decoded text, while
        // the short one ends up in errors as an IllegalArgumentException instead of being thrown.
        ImageProxy jpeg = qrFrame(256, 90);
        DispatchingCallback continuous = new DispatchingCallback(scanner(DetectionSpeed.CONTINUOUS), 0);
        continuous.analyze(jpeg);
        continuous.analyze(qrFrame(35, 0));
        continuous.analyze(new ImageProxy(image(35, 200, 200, new byte[200]), 0));
        // Idles the main looper so any callbacks queued there run before found is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("hello camera", "hello camera"), found);
        assertTrue(jpeg.getClosed());
        assertTrue(errors.get(0) instanceof IllegalArgumentException);

        DispatchingCallback normal = new DispatchingCallback(scanner(DetectionSpeed.NORMAL), 0);
        // A proxy with no image is left open. In NORMAL mode, a 2×2 frame with 6 bytes makes
        // analyze itself throw IllegalArgumentException, unlike the continuous case above, which
        // reported its error.
        ImageProxy empty = new ImageProxy(null, 0);
        normal.analyze(empty);
        assertTrue(!empty.getClosed());
        assertThrows(IllegalArgumentException.class, () -> normal.analyze(new ImageProxy(image(17, 2, 2, new byte[6]), 0)));
    }

    @Test
    public void normalModeTakesOneFrameAtATime() throws Exception {
        FrameScanner normal = scanner(DetectionSpeed.NORMAL);
        DispatchingCallback analyzer = new DispatchingCallback(normal, 0);
        // The first frame occupies the NORMAL scanner, and the second, arriving while it is busy,
        // is closed without scanning. After 100 ms of looper time the scanner is free again and
        // scans a third frame, so found holds two results: the first and the third.
        analyzer.analyze(qrFrame(35, 0));
        ImageProxy dropped = qrFrame(35, 0);
        analyzer.analyze(dropped);
        assertTrue(dropped.getClosed() && normal.getBusy());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(!normal.getBusy());
        analyzer.analyze(qrFrame(35, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, found.size());
    }

    @Test
    public void imageReaderGivesLatestImageOrReportsFailure() {
        // The reader queues "old" then "new", and only "new" reaches the node on the first
        // callback. The second callback records an acquisition error with no cause. The third, on
        // a closed reader, records one caused by IllegalStateException.
        CaptureNode node = new CaptureNode(new CaptureNode.Request("capture-1"));
        ImageReaderProxy reader = new ImageReaderProxy();
        reader.getQueued().add("old");
        reader.getQueued().add("new");
        DispatchingCallback listener = new DispatchingCallback(node, 0);
        listener.onImageAvailable(reader);
        listener.onImageAvailable(reader);
        reader.setClosed(true);
        listener.onImageAvailable(reader);
        assertEquals(List.of("new"), node.getImages());
        CaptureError none = node.getErrors().get(0);
        assertEquals("capture-1", none.getRequestId());
        assertEquals("Failed to acquire latest image", none.getException().getMessage());
        assertNull(none.getException().getCause());
        assertTrue(node.getErrors().get(1).getException().getCause() instanceof IllegalStateException);
    }

    /**
     * Builds a future whose completer goes to resolver and checks that the future's toString shows
     * the label as its tag. It then completes the future through the completer the resolver stored
     * and expects get to return the label.
     */
    private static void attach(DispatchingCallback resolver, String label, Supplier<Completer<Object>> stored) throws Exception {
        ListenableFuture<Object> future = CallbackToFutureAdapter.getFuture(resolver);
        assertTrue(future.toString().contains("tag=[" + label + "]"));
        stored.get().set(label);
        assertEquals(label, future.get());
    }

    @Test
    public void completersAndCameraCallbacks() throws Exception {
        StillCaptureTarget still = new StillCaptureTarget();
        // Each pairing checks one resolver kind; tags must match exactly, including the surface's
        // own toString and the SettableFuture's hash code.
        attach(new DispatchingCallback(new StillCaptureOwner(), still), "submitStillCapture", () -> still.getCallback().getCompleter());
        Result3AWaiter result3A = new Result3AWaiter();
        attach(new DispatchingCallback(result3A, 3), "waitFor3AResult", result3A::getCompleter);
        AtomicReference<Object> flash = new AtomicReference<>();
        attach(new DispatchingCallback(flash, 4), "OnScreenFlashUiApplied", () -> ((ScreenFlashListener) flash.get()).getCompleter());
        DeferrableSurface surface = new DeferrableSurface();
        attach(new DispatchingCallback(surface, 8), "DeferrableSurface-termination(" + surface + ")", surface::getTerminationCompleter);
        CaptureCompleteHolder capture = new CaptureCompleteHolder();
        attach(new DispatchingCallback(capture, 24), "CaptureCompleteFuture", capture::getCompleter);
        SettableFuture settable = new SettableFuture();
        attach(new DispatchingCallback(settable, 7), "SettableFuture hashCode: " + settable.hashCode(), settable::getCompleter);

        // The callback built on source returns the future held inside source's FutureSource, the
        // very same next object.
        ResolvableFuture<Object> next = ResolvableFuture.create();
        ResolvableFuture<Object> source = ResolvableFuture.create();
        source.set(new FutureSource(next));
        assertSame(next, new DispatchingCallback(source, 0).apply(null));

        // reopenIfOpened moves an OPENED camera to REOPENING and leaves a CLOSED one unchanged.
        CameraImpl opened = new CameraImpl("device", CameraImpl.State.OPENED);
        new DispatchingCallback(opened, 0).reopenIfOpened();
        CameraImpl closed = new CameraImpl("device", CameraImpl.State.CLOSED);
        new DispatchingCallback(closed, 0).reopenIfOpened();
        assertEquals(List.of(CameraImpl.State.REOPENING, CameraImpl.State.CLOSED), List.of(opened.getState(), closed.getState()));

        // onEvent records the timestamp and the info object together as one pair in the log.
        EventLog events = new EventLog();
        EventInfo info = new EventInfo();
        new DispatchingCallback(events, 0).onEvent(5L, info);
        assertEquals(List.of(new kotlin.Pair<>(5L, info)), events.getEvents());
    }

    @Test
    public void cameraProviderSetUp() {
        // The ContextFunction stores the application context and the CameraX instance in
        // CameraSingleton.INSTANCE and returns that singleton.
        CameraXInstance cameraX = new CameraXInstance();
        Object singleton = new ContextFunction(RuntimeEnvironment.getApplication(), 1).invoke(cameraX);
        assertSame(CameraSingleton.INSTANCE, singleton);
        assertSame(cameraX, CameraSingleton.INSTANCE.cameraX);
        assertSame(RuntimeEnvironment.getApplication(), CameraSingleton.INSTANCE.context);
    }

    @Test
    public void captureResultChecks() {
        // AF locked and AWB converged stay set throughout; only AE changes between the first two
        // checks, then AF for the last.
        TotalCaptureResultBuilder settled = TotalCaptureResultBuilder.newBuilder()
                .set(CaptureResult.CONTROL_AF_STATE, CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED)
                .set(CaptureResult.CONTROL_AWB_STATE, CaptureResult.CONTROL_AWB_STATE_CONVERGED);
        ModuleDispatcher torchAsFlash = new ModuleDispatcher(0);
        MultiVariantDispatcher flash = new MultiVariantDispatcher(0);
        settled.set(CaptureResult.CONTROL_AE_STATE, CaptureResult.CONTROL_AE_STATE_CONVERGED);
        // With AE converged both checks pass. With AE requiring flash, torchAsFlash.matches fails
        // but the capture still counts as successful. With AF actively scanning, the capture is
        // unsuccessful.
        assertTrue(torchAsFlash.matches(settled.build()) && flash.isSuccessfulCapture(settled.build()));
        settled.set(CaptureResult.CONTROL_AE_STATE, CaptureResult.CONTROL_AE_STATE_FLASH_REQUIRED);
        assertTrue(!torchAsFlash.matches(settled.build()) && flash.isSuccessfulCapture(settled.build()));
        settled.set(CaptureResult.CONTROL_AF_STATE, CaptureResult.CONTROL_AF_STATE_ACTIVE_SCAN);
        assertTrue(!flash.isSuccessfulCapture(settled.build()));
    }

    /**
     * Implements InputPacketBase directly rather than through InputPacket, so the equality checks
     * show that only the request and proxy matter, not the class.
     */
    static Packet.InputPacketBase otherPacket(ProcessingRequest request, ImageProxy proxy) {
        return new Packet.InputPacketBase() {
            public ImageProxy getImageProxy() { return proxy; }
            public ProcessingRequest getProcessingRequest() { return request; }
        };
    }

    @Test
    public void packetsCompareThroughTheirValues() {
        ProcessingRequest request = new ProcessingRequest();
        ImageProxy proxy = new ImageProxy(null, 0);
        InputPacket packet = new InputPacket(request, proxy);
        // Packets holding the same request and proxy objects are equal; a different request object
        // breaks equality, and a null request is refused at construction with
        // NullPointerException.
        assertEquals(packet, otherPacket(request, proxy));
        assertNotEquals(packet, otherPacket(new ProcessingRequest(), proxy));
        assertEquals(packet.hashCode(), new InputPacket(request, proxy).hashCode());
        assertThrows(NullPointerException.class, () -> new InputPacket(null, proxy));
    }
}
