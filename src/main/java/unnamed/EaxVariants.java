package unnamed;

import com.google.crypto.tink.proto.OutputPrefixType;

import java.security.GeneralSecurityException;

public final class EaxVariants {
    /** The variant of a stored AES-EAX key; LEGACY keys work as CRUNCHY ones. */
    public static EaxParameters.Variant fromOutputPrefix(OutputPrefixType type) throws GeneralSecurityException {
        return EaxParameters.Variant.valueOf(ProtoKeySerialization.variantName(type, false));
    }
}
