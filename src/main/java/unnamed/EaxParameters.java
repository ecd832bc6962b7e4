/*
 * Wraps Tink's AesEaxParameters, built from key, IV and tag sizes in bytes and a prefix Variant.
 */
package unnamed;

import com.google.crypto.tink.aead.AesEaxParameters;

import java.security.GeneralSecurityException;

/** AES-EAX parameters, checked and held by Tink. */
public final class EaxParameters {
    public final AesEaxParameters parameters;

    public EaxParameters(int keySize, int ivSize, int tagSize, Variant variant) throws GeneralSecurityException {
        // Tink's build checks these values and throws GeneralSecurityException for ones it doesn't
        // support.
        parameters = AesEaxParameters.builder().setKeySizeBytes(keySize).setIvSizeBytes(ivSize).setTagSizeBytes(tagSize)
                .setVariant(variant.tink).build();
    }

    /** Whether and how ciphertexts carry the key's prefix. */
    public enum Variant {
        /**
         * EaxVariants looks these constants up by name with valueOf, so renaming one breaks that
         * lookup.
         */
        TINK(AesEaxParameters.Variant.TINK),
        CRUNCHY(AesEaxParameters.Variant.CRUNCHY),
        NO_PREFIX(AesEaxParameters.Variant.NO_PREFIX);

        public final AesEaxParameters.Variant tink;

        Variant(AesEaxParameters.Variant tink) {
            this.tink = tink;
        }
    }
}
