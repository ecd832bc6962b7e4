/*
 * Parses a stored AES-EAX key proto. Its version and key bytes go to KeyMessage and its params
 * stay here.
 */
package unnamed;

import com.google.crypto.tink.proto.AesEaxKey;
import com.google.crypto.tink.proto.AesEaxParams;
import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;

/** An AES-EAX key message. */
public final class EaxKeyMessage extends KeyMessage {
    private final AesEaxParams params;

    private EaxKeyMessage(AesEaxKey proto) {
        super(proto.getVersion(), proto.getKeyValue());
        params = proto.getParams();
    }

    public static EaxKeyMessage parseFrom(ByteString value, ExtensionRegistryLite registry) throws ProtoParseException {
        // Bytes that don't parse as an AesEaxKey proto come out through read as
        // ProtoParseException, not InvalidProtocolBufferException.
        return new EaxKeyMessage(read(() -> AesEaxKey.parseFrom(value, registry)));
    }

    public AesEaxParams getParams() {
        return params;
    }
}
