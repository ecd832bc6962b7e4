package unnamed;

import com.google.crypto.tink.proto.OutputPrefixType;

import java.security.GeneralSecurityException;

public final class XChaChaProtoConverter {
    /** The variant of a stored XChaCha20-Poly1305 key; LEGACY keys work as CRUNCHY ones. */
    public static XChaChaParameters.Variant toVariant(OutputPrefixType type) throws GeneralSecurityException {
        return XChaChaParameters.Variant.valueOf(ProtoKeySerialization.variantName(type, false));
    }
}
