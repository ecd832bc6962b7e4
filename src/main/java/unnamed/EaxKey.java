/*
 * Wraps a Tink AesEaxKey. The constructor is private, so Builder, which hands its fields to Tink's
 * checking builder, is the only way to get one.
 */
package unnamed;

import com.google.crypto.tink.aead.AesEaxKey;

import java.security.GeneralSecurityException;

/** An AES-EAX key, checked and held by Tink. */
public final class EaxKey extends CryptoKey {
    private EaxKey(AesEaxKey key) {
        super(key);
    }

    public static final class Builder {
        public SecretBytes keyBytes;
        public Integer idRequirement;
        public EaxParameters parameters;

        public EaxKey build() throws GeneralSecurityException {
            // A null parameters or keyBytes throws NullPointerException here, before Tink checks
            // anything.
            return new EaxKey(AesEaxKey.builder().setParameters(parameters.parameters).setKeyBytes(keyBytes.bytes)
                    .setIdRequirement(idRequirement).build());
        }
    }
}
