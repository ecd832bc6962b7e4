package unnamed;

import com.google.crypto.tink.Mac;
import com.google.crypto.tink.config.internal.TinkFipsUtil;
import com.google.crypto.tink.mac.AesCmacKey;
import com.google.crypto.tink.subtle.PrfMac;

import java.security.GeneralSecurityException;

/** AES-CMAC with one key, computed by Tink. AES-CMAC is no FIPS algorithm. */
public final class CmacPrimitive implements Mac {
    public static final TinkFipsUtil.AlgorithmFipsCompatibility fipsStatus = TinkFipsUtil.AlgorithmFipsCompatibility.ALGORITHM_NOT_FIPS;

    private final Mac mac;

    public CmacPrimitive(CmacKey key) throws GeneralSecurityException {
        mac = PrfMac.create((AesCmacKey) key.key);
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
