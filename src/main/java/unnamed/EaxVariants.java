package unnamed;

import com.google.crypto.tink.proto.OutputPrefixType;

import java.security.GeneralSecurityException;

/** Reads the output prefix of a stored AES-EAX key; LEGACY keys work as CRUNCHY ones. */
public final class EaxVariants {
    public static EaxParameters.Variant fromOutputPrefix(OutputPrefixType type) throws GeneralSecurityException {
        switch (type) {
            case TINK:
                return EaxParameters.Variant.TINK;
            case CRUNCHY:
            case LEGACY:
                return EaxParameters.Variant.CRUNCHY;
            case RAW:
                return EaxParameters.Variant.NO_PREFIX;
            default:
                throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + type.getNumber());
        }
    }
}
