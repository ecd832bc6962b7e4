/*
 * Immutable value that pairs a ProcessingRequest with an ImageProxy and exposes them through the
 * InputPacketBase getters; equality and hashing use both fields.
 */
package unnamed;

import androidx.camera.core.ImageProxy;

public final class InputPacket extends Packet.InputPacketBase {

    public final ProcessingRequest processingRequest;

    public final ImageProxy imageProxy;

    public InputPacket(ProcessingRequest processingRequest, ImageProxy imageProxy) {
        // A null request is rejected with NullPointerException("Null processingRequest").
        if (processingRequest == null) {
            throw new NullPointerException("Null processingRequest");
        }
        this.processingRequest = processingRequest;
        this.imageProxy = imageProxy;
    }

    @Override
    public final ImageProxy getImageProxy() {
        return this.imageProxy;
    }

    @Override
    public final ProcessingRequest getProcessingRequest() {
        return this.processingRequest;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any InputPacketBase with equal request and image compares equal, not only another
        // InputPacket.
        if (obj instanceof Packet.InputPacketBase) {
            Packet.InputPacketBase inputPacketBase = (Packet.InputPacketBase) obj;
            if (this.processingRequest.equals(inputPacketBase.getProcessingRequest()) && this.imageProxy.equals(inputPacketBase.getImageProxy())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Multiplication wraps on int overflow: with hash codes 0 and 5, (0 ^ 1000003) * 1000003
        // wraps to -721379959, and XOR 5 gives -721379956.
        return ((this.processingRequest.hashCode() ^ 1000003) * 1000003) ^ this.imageProxy.hashCode();
    }

    @Override
    public final String toString() {
        return "InputPacket{processingRequest=" + this.processingRequest + ", imageProxy=" + this.imageProxy + "}";
    }
}
