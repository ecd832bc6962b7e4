package unnamed;

import android.hardware.camera2.TotalCaptureResult;

public final class CaptureHelper {
    public static final class ResultWaiter {
        /** Tells whether a capture result is the one waited for. */
        public interface CaptureCallback {
            boolean matches(TotalCaptureResult totalCaptureResult);
        }
    }
}
