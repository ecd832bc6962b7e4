package unnamed;

import androidx.camera.core.ImageProxy;

public final class Packet {
    /** A processing request with the image that it is for. */
    public abstract static class InputPacketBase {
        public abstract ImageProxy getImageProxy();

        public abstract ProcessingRequest getProcessingRequest();
    }
}
