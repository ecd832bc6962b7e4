package unnamed;

import com.google.crypto.tink.Mac;

import java.security.GeneralSecurityException;

/** A MAC with one key, computed by the Tink MAC that it is given. */
public abstract class MacPrimitive implements Mac {
    private final Mac mac;

    protected MacPrimitive(Mac mac) {
        this.mac = mac;
    }

    @Override
    public byte[] computeMac(byte[] data) throws GeneralSecurityException {
        return mac.computeMac(data);
    }

    @Override
    public void verifyMac(byte[] tag, byte[] data) throws GeneralSecurityException {
        mac.verifyMac(tag, data);
    }
}
