package unnamed;

import com.google.crypto.tink.proto.OutputPrefixType;

import java.security.GeneralSecurityException;

/** Reads the output prefix of a stored XChaCha20-Poly1305 key; LEGACY keys work as CRUNCHY ones. */
public final class XChaChaProtoConverter {
    public static XChaChaParameters.Variant toVariant(OutputPrefixType type) throws GeneralSecurityException {
        switch (type) {
            case TINK:
                return XChaChaParameters.Variant.TINK;
            case CRUNCHY:
            case LEGACY:
                return XChaChaParameters.Variant.CRUNCHY;
            case RAW:
                return XChaChaParameters.Variant.NO_PREFIX;
            default:
                throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + type.getNumber());
        }
    }
}
