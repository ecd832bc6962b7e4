/*
 * Mirrors Tink's three XChaCha20-Poly1305 variants one to one, with each constant holding the Tink
 * value that XChaChaKey.create passes on.
 */
package unnamed;

import com.google.crypto.tink.aead.XChaCha20Poly1305Parameters;

public final class XChaChaParameters {
    /** Whether and how ciphertexts carry the key's prefix. */
    public enum Variant {
        /**
         * Constant names must equal the strings variantName returns, since XChaChaProtoConverter
         * looks them up with valueOf; there is no LEGACY constant.
         */
        TINK(XChaCha20Poly1305Parameters.Variant.TINK),
        CRUNCHY(XChaCha20Poly1305Parameters.Variant.CRUNCHY),
        NO_PREFIX(XChaCha20Poly1305Parameters.Variant.NO_PREFIX);

        public final XChaCha20Poly1305Parameters.Variant tink;

        Variant(XChaCha20Poly1305Parameters.Variant tink) {
            this.tink = tink;
        }
    }
}
