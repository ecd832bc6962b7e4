/*
 * Declares Parser, which turns a ProtoKeySerialization into a CryptoKey or throws
 * GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class ParserRegistry {
    /** Parses a serialized key. */
    public interface Parser {
        CryptoKey parseParameters(ProtoKeySerialization serialization) throws GeneralSecurityException;
    }
}
