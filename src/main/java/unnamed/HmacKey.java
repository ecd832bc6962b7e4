/*
 * Wraps a Tink HmacKey. The constructor is private, so Builder, which hands its fields to Tink's
 * checking builder, is the only way to get one.
 */
package unnamed;

import java.security.GeneralSecurityException;

/** An HMAC key, checked and held by Tink. */
public final class HmacKey extends CryptoKey {
    private HmacKey(com.google.crypto.tink.mac.HmacKey key) {
        super(key);
    }

    public static final class Builder {
        public SecretBytes keyBytes;
        public Integer idRequirement;
        public HmacParameters parameters;

        public HmacKey build() throws GeneralSecurityException {
            // A null parameters or keyBytes throws NullPointerException here, before Tink checks
            // anything.
            return new HmacKey(com.google.crypto.tink.mac.HmacKey.builder().setParameters(parameters.parameters)
                    .setKeyBytes(keyBytes.bytes).setIdRequirement(idRequirement).build());
        }
    }
}
