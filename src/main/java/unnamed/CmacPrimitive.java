/*
 * Builds an AES-CMAC MAC by handing the CmacKey's Tink key to PrfMac; MacPrimitive passes compute
 * and verify calls through to it.
 */
package unnamed;

import com.google.crypto.tink.config.internal.TinkFipsUtil;
import com.google.crypto.tink.mac.AesCmacKey;
import com.google.crypto.tink.subtle.PrfMac;

import java.security.GeneralSecurityException;

/** AES-CMAC with one key. AES-CMAC is no FIPS algorithm. */
public final class CmacPrimitive extends MacPrimitive {
    public static final TinkFipsUtil.AlgorithmFipsCompatibility fipsStatus = TinkFipsUtil.AlgorithmFipsCompatibility.ALGORITHM_NOT_FIPS;

    public CmacPrimitive(CmacKey key) throws GeneralSecurityException {
        // The cast relies on CmacKey's constructor, which only takes an AesCmacKey.
        super(PrfMac.create((AesCmacKey) key.key));
    }
}
