package unnamed;

import com.google.crypto.tink.mac.AesCmacKey;

/** An AES-CMAC key, held by Tink. */
public final class CmacKey extends CryptoKey {
    public CmacKey(AesCmacKey key) {
        super(key);
    }
}
