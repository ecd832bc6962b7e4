/*
 * Converts the hash type and output prefix type of a stored HMAC key proto into the matching Tink
 * hash type and local Variant. Values it can't map throw GeneralSecurityException.
 */
package unnamed;

import com.google.crypto.tink.mac.HmacParameters;
import com.google.crypto.tink.proto.HashType;
import com.google.crypto.tink.proto.OutputPrefixType;

import java.security.GeneralSecurityException;

/** Reads the hash and output prefix of a stored HMAC key. */
public final class HmacProtoConverter {
    public static HmacParameters.HashType toHashType(HashType hash) throws GeneralSecurityException {
        switch (hash) {
            case SHA1:
                return HmacParameters.HashType.SHA1;
            case SHA224:
                return HmacParameters.HashType.SHA224;
            case SHA256:
                return HmacParameters.HashType.SHA256;
            case SHA384:
                return HmacParameters.HashType.SHA384;
            case SHA512:
                return HmacParameters.HashType.SHA512;
            // Any other hash constant throws GeneralSecurityException with its proto number in the
            // message.
            default:
                throw new GeneralSecurityException("Unable to parse HashType: " + hash.getNumber());
        }
    }

    public static unnamed.HmacParameters.Variant toVariant(OutputPrefixType type) throws GeneralSecurityException {
        // If the name matches no Variant constant, valueOf throws IllegalArgumentException, not
        // GeneralSecurityException.
        return unnamed.HmacParameters.Variant.valueOf(ProtoKeySerialization.variantName(type, true));
    }
}
