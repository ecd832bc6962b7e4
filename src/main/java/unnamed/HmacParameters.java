/*
 * Wraps Tink's HmacParameters, which can only be made through Builder. Builder passes its key
 * size, tag size, hash type and Variant to Tink's builder for checking. Each Variant constant maps
 * to Tink's variant of the same name.
 */
package unnamed;

import com.google.crypto.tink.mac.HmacParameters.HashType;

import java.security.GeneralSecurityException;

/** HMAC parameters, checked and held by Tink. */
public final class HmacParameters {
    public final com.google.crypto.tink.mac.HmacParameters parameters;

    private HmacParameters(com.google.crypto.tink.mac.HmacParameters parameters) {
        this.parameters = parameters;
    }

    /** Whether and how tags carry the key's prefix. */
    public enum Variant {
        TINK(com.google.crypto.tink.mac.HmacParameters.Variant.TINK),
        CRUNCHY(com.google.crypto.tink.mac.HmacParameters.Variant.CRUNCHY),
        /**
         * HmacProtoConverter looks these constants up by name with valueOf, so each name must
         * match what ProtoKeySerialization.variantName gives.
         */
        LEGACY(com.google.crypto.tink.mac.HmacParameters.Variant.LEGACY),
        NO_PREFIX(com.google.crypto.tink.mac.HmacParameters.Variant.NO_PREFIX);

        public final com.google.crypto.tink.mac.HmacParameters.Variant tink;

        Variant(com.google.crypto.tink.mac.HmacParameters.Variant tink) {
            this.tink = tink;
        }
    }

    public static final class Builder {
        public Integer keySizeBytes;
        public Integer tagSizeBytes;
        public HashType hashType;
        public Variant variant;

        public HmacParameters build() throws GeneralSecurityException {
            // A null size throws NullPointerException when it is unboxed into Tink's int setters,
            // and a null variant throws at variant.tink.
            return new HmacParameters(com.google.crypto.tink.mac.HmacParameters.builder().setKeySizeBytes(keySizeBytes)
                    .setTagSizeBytes(tagSizeBytes).setHashType(hashType).setVariant(variant.tink).build());
        }
    }
}
