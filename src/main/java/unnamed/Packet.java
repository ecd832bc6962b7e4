package unnamed;

public final class Packet {
    /** A processing request with the image that it is for. */
    public abstract static class InputPacketBase {
        public abstract androidx.camera.core.d getImageProxy();

        public abstract ProcessingRequest getProcessingRequest();
    }
}
