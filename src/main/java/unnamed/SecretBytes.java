package unnamed;

import com.google.crypto.tink.InsecureSecretKeyAccess;

/** Secret key bytes, held as Tink's SecretBytes. The access mode is the caller's, and not checked. */
public final class SecretBytes {
    public final com.google.crypto.tink.util.SecretBytes bytes;
    public final int access;

    public SecretBytes(byte[] bytes, int access) {
        this.bytes = com.google.crypto.tink.util.SecretBytes.copyFrom(bytes, InsecureSecretKeyAccess.get());
        this.access = access;
    }
}
