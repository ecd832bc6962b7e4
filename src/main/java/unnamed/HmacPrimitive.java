package unnamed;

import com.google.crypto.tink.config.internal.TinkFipsUtil;
import com.google.crypto.tink.subtle.PrfMac;

import java.security.GeneralSecurityException;

/** HMAC with one key. In FIPS mode it needs the BoringCrypto module. */
public final class HmacPrimitive extends MacPrimitive {
    public static final TinkFipsUtil.AlgorithmFipsCompatibility fipsStatus =
            TinkFipsUtil.AlgorithmFipsCompatibility.ALGORITHM_REQUIRES_BORINGCRYPTO;

    public HmacPrimitive(HmacKey key) throws GeneralSecurityException {
        super(PrfMac.create((com.google.crypto.tink.mac.HmacKey) key.key));
    }
}
