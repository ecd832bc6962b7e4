/*
 * Wraps a Tink XChaCha20Poly1305Key in the package's CryptoKey type. create hands the variant, key
 * bytes and id requirement to Tink, which throws GeneralSecurityException when they do not fit
 * together. The private constructor makes create the only way in.
 */
package unnamed;

import com.google.crypto.tink.aead.XChaCha20Poly1305Key;

import java.security.GeneralSecurityException;

/** An XChaCha20-Poly1305 key, checked and held by Tink. */
public final class XChaChaKey extends CryptoKey {
    private XChaChaKey(XChaCha20Poly1305Key key) {
        super(key);
    }

    public static XChaChaKey create(XChaChaParameters.Variant variant, SecretBytes keyBytes, Integer idRequirement)
            throws GeneralSecurityException {
        return new XChaChaKey(XChaCha20Poly1305Key.create(variant.tink, keyBytes.bytes, idRequirement));
    }
}
