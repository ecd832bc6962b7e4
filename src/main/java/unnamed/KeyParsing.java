/*
 * Declares Listener, a callback that turns a ProtoKeySerialization into a CryptoKey or throws
 * GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class KeyParsing {
    /** Parses a serialized key. */
    public interface Listener {
        CryptoKey parseKey(ProtoKeySerialization serialization) throws GeneralSecurityException;
    }
}
