package unnamed;

import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.protobuf.ByteString;

import java.security.GeneralSecurityException;

/** A key as it is stored: type URL, key proto bytes, output prefix type and id requirement. */
public final class ProtoKeySerialization {
    public final String typeUrl;
    public final ByteString value;
    public final OutputPrefixType outputPrefixType;
    public final Integer idRequirement;

    public ProtoKeySerialization(String typeUrl, ByteString value, OutputPrefixType outputPrefixType, Integer idRequirement) {
        this.typeUrl = typeUrl;
        this.value = value;
        this.outputPrefixType = outputPrefixType;
        this.idRequirement = idRequirement;
    }

    /**
     * The name of the variant that keys with this output prefix have. Key types without a LEGACY
     * variant take LEGACY keys as CRUNCHY ones.
     */
    public static String variantName(OutputPrefixType type, boolean hasLegacy) throws GeneralSecurityException {
        switch (type) {
            case TINK:
                return "TINK";
            case CRUNCHY:
                return "CRUNCHY";
            case LEGACY:
                return hasLegacy ? "LEGACY" : "CRUNCHY";
            case RAW:
                return "NO_PREFIX";
            default:
                throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + type.getNumber());
        }
    }
}
