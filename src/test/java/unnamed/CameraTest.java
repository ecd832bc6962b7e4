package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.hardware.camera2.CaptureResult;
import android.media.Image;
import android.os.Looper;

import androidx.camera.core.ImageProxy;

import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.*;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.TotalCaptureResultBuilder;

@RunWith(RobolectricTestRunner.class)
public class CameraTest {
    private final List<String> found = new ArrayList<>();
    private final List<Exception> errors = new ArrayList<>();

    private JC scanner(Ek mode) {
        return new JC(mode, new BarcodeScanner(), 100L, barcodes -> barcodes.forEach(b -> found.add(b.getText())), errors::add);
    }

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

    static ImageProxy qrFrame(int format, int rotation) throws Exception {
        BitMatrix qr = new QRCodeWriter().encode("hello camera", BarcodeFormat.QR_CODE, 200, 200);
        byte[] luminance = new byte[200 * 200];
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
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
        ImageProxy jpeg = qrFrame(256, 90);
        new DispatchingCallback(scanner(Ek.CONTINUOUS), 0).analyze(jpeg);
        new DispatchingCallback(scanner(Ek.CONTINUOUS), 0).analyze(qrFrame(35, 0));
        new DispatchingCallback(scanner(Ek.CONTINUOUS), 0).analyze(new ImageProxy(image(35, 200, 200, new byte[200]), 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("hello camera", "hello camera"), found);
        assertTrue(jpeg.getClosed());
        assertTrue(errors.get(0) instanceof IllegalArgumentException);

        ImageProxy empty = new ImageProxy(null, 0);
        new DispatchingCallback(scanner(Ek.NORMAL), 0).analyze(empty);
        assertTrue(!empty.getClosed());
        ImageProxy nv21 = new ImageProxy(image(17, 2, 2, new byte[6]), 0);
        assertThrows(IllegalArgumentException.class, () -> new DispatchingCallback(scanner(Ek.NORMAL), 0).analyze(nv21));
    }

    @Test
    public void normalModeTakesOneFrameAtATime() throws Exception {
        JC normal = scanner(Ek.NORMAL);
        DispatchingCallback analyzer = new DispatchingCallback(normal, 0);
        analyzer.analyze(qrFrame(35, 0));
        ImageProxy dropped = qrFrame(35, 0);
        analyzer.analyze(dropped);
        assertTrue(dropped.getClosed() && normal.getL());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(!normal.getL());
        analyzer.analyze(qrFrame(35, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, found.size());
    }

    @Test
    public void imageReaderGivesLatestImageOrReportsFailure() {
        ic pipeline = new ic(new ic.Request("capture-1"));
        Ru reader = new Ru();
        reader.getQueued().add("old");
        reader.getQueued().add("new");
        DispatchingCallback listener = new DispatchingCallback(pipeline, 0);
        listener.c(reader);
        listener.c(reader);
        reader.setClosed(true);
        listener.c(reader);
        assertEquals(List.of("new"), pipeline.getImages());
        M6 none = pipeline.getFailures().get(0);
        assertEquals("capture-1", none.getA());
        assertEquals("Failed to acquire latest image", none.getB().getMessage());
        assertNull(none.getB().getCause());
        assertTrue(pipeline.getFailures().get(1).getB().getCause() instanceof IllegalStateException);
    }

    @Test
    public void completersAndCameraCallbacks() throws Exception {
        e9.a completer = new e9.a();
        cc.a stillCapture = new cc.a();
        assertEquals("submitStillCapture", new DispatchingCallback(new N9.d(), stillCapture).f(completer));
        assertSame(completer, stillCapture.getRequest().getCompleter());
        N9.f result3A = new N9.f();
        assertEquals("waitFor3AResult", new DispatchingCallback(result3A, 3).f(completer));
        assertSame(completer, result3A.getA());
        AtomicReference<Object> flash = new AtomicReference<>();
        assertEquals("OnScreenFlashUiApplied", new DispatchingCallback(flash, 4).f(completer));
        assertSame(completer, ((U9) flash.get()).getCompleter());
        lk surface = new lk();
        assertEquals("DeferrableSurface-termination(" + surface + ")", new DispatchingCallback(surface, 8).f(completer));
        assertSame(completer, surface.getD());
        qL capture = new qL();
        assertEquals("CaptureCompleteFuture", new DispatchingCallback(capture, 24).f(completer));
        assertSame(completer, capture.getE());
        lS.a future = new lS.a();
        assertEquals("SettableFuture hashCode: " + future.hashCode(), new DispatchingCallback(future, 7).f(completer));
        assertSame(completer, future.getP());

        Jy next = new Jy(CompletableFuture.completedFuture(null));
        assertSame(next, new DispatchingCallback(new Jy(CompletableFuture.completedFuture(new ua(next))), 0).apply(null));

        pc opened = new pc("device", pc.a.OPENED);
        new DispatchingCallback(opened, 0).reopenIfOpened();
        pc closed = new pc("device", pc.a.CLOSED);
        new DispatchingCallback(closed, 0).reopenIfOpened();
        assertEquals(List.of(pc.a.REOPENING, pc.a.CLOSED), List.of(opened.getI(), closed.getI()));

        SN events = new SN();
        MG info = new MG();
        new DispatchingCallback(events, 0).a(5L, info);
        assertEquals(List.of(new kotlin.Pair<>(5L, info)), events.getB());
    }

    @Test
    public void cameraProviderSetUp() {
        CameraXInstance cameraX = new CameraXInstance();
        Object singleton = new ContextFunction(RuntimeEnvironment.getApplication(), 1).invoke(cameraX);
        assertSame(CameraSingleton.INSTANCE, singleton);
        assertSame(cameraX, CameraSingleton.INSTANCE.cameraX);
        assertSame(RuntimeEnvironment.getApplication(), CameraSingleton.INSTANCE.context);
    }

    @Test
    public void captureResultChecks() {
        TotalCaptureResultBuilder settled = TotalCaptureResultBuilder.newBuilder()
                .set(CaptureResult.CONTROL_AF_STATE, CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED)
                .set(CaptureResult.CONTROL_AWB_STATE, CaptureResult.CONTROL_AWB_STATE_CONVERGED);
        ModuleDispatcher torchAsFlash = new ModuleDispatcher(0);
        MultiVariantDispatcher flash = new MultiVariantDispatcher(0);
        settled.set(CaptureResult.CONTROL_AE_STATE, CaptureResult.CONTROL_AE_STATE_CONVERGED);
        assertTrue(torchAsFlash.matches(settled.build()) && flash.isSuccessfulCapture(settled.build()));
        settled.set(CaptureResult.CONTROL_AE_STATE, CaptureResult.CONTROL_AE_STATE_FLASH_REQUIRED);
        assertTrue(!torchAsFlash.matches(settled.build()) && flash.isSuccessfulCapture(settled.build()));
        settled.set(CaptureResult.CONTROL_AF_STATE, CaptureResult.CONTROL_AF_STATE_ACTIVE_SCAN);
        assertTrue(!flash.isSuccessfulCapture(settled.build()));
    }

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
        assertEquals(packet, otherPacket(request, proxy));
        assertNotEquals(packet, otherPacket(new ProcessingRequest(), proxy));
        assertEquals(packet.hashCode(), new InputPacket(request, proxy).hashCode());
        assertThrows(NullPointerException.class, () -> new InputPacket(null, proxy));
    }
}
