package unnamed;

import java.security.GeneralSecurityException;

public final class PrimitiveRegistry {
    /** Creates the primitive of a key. */
    public interface Factory {
        Object createFipsMac(CryptoKey key) throws GeneralSecurityException;
    }
}
