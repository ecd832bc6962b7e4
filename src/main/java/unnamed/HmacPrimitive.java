package unnamed;

import com.google.crypto.tink.Mac;
import com.google.crypto.tink.config.internal.TinkFipsUtil;
import com.google.crypto.tink.subtle.PrfMac;

import java.security.GeneralSecurityException;

/** HMAC with one key, computed by Tink. In FIPS mode it needs the BoringCrypto module. */
public final class HmacPrimitive implements Mac {
    public static final TinkFipsUtil.AlgorithmFipsCompatibility fipsStatus =
            TinkFipsUtil.AlgorithmFipsCompatibility.ALGORITHM_REQUIRES_BORINGCRYPTO;

    private final Mac mac;

    public HmacPrimitive(HmacKey key) throws GeneralSecurityException {
        mac = PrfMac.create((com.google.crypto.tink.mac.HmacKey) key.key);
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
