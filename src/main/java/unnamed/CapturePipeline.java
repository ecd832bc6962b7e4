package unnamed;

import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

public final class CapturePipeline {
    /** True when AE, AF and AWB are settled or missing; with torchAsFlash, AE asking for flash is not. */
    public static boolean checkResult(TotalCaptureResult result, boolean torchAsFlash) {
        Integer ae = result.get(CaptureResult.CONTROL_AE_STATE);
        Integer af = result.get(CaptureResult.CONTROL_AF_STATE);
        Integer awb = result.get(CaptureResult.CONTROL_AWB_STATE);
        boolean aeReady = ae == null || ae == CaptureResult.CONTROL_AE_STATE_CONVERGED
                || (!torchAsFlash && ae == CaptureResult.CONTROL_AE_STATE_FLASH_REQUIRED);
        boolean afReady = af == null || af == CaptureResult.CONTROL_AF_STATE_PASSIVE_FOCUSED
                || af == CaptureResult.CONTROL_AF_STATE_PASSIVE_UNFOCUSED || af == CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED
                || af == CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED;
        boolean awbReady = awb == null || awb == CaptureResult.CONTROL_AWB_STATE_CONVERGED;
        return aeReady && afReady && awbReady;
    }

    public static final class ResultWaiter {
        /** Tells whether a capture result comes from a successful capture. */
        public interface CaptureCallback {
            boolean isSuccessfulCapture(TotalCaptureResult totalCaptureResult);
        }
    }

    /** One step of a capture; state is where the step stands. */
    public static final class CaptureStep {
        public int state;
    }
}
