package unnamed;

import com.google.crypto.tink.proto.AesEaxKey;
import com.google.crypto.tink.proto.AesEaxParams;
import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/** An AES-EAX key message, read with Tink's proto. */
public final class EaxKeyMessage {
    private final AesEaxKey proto;

    private EaxKeyMessage(AesEaxKey proto) {
        this.proto = proto;
    }

    public static EaxKeyMessage parseFrom(ByteString value, ExtensionRegistryLite registry) throws ProtoParseException {
        try {
            return new EaxKeyMessage(AesEaxKey.parseFrom(value, registry));
        } catch (InvalidProtocolBufferException e) {
            throw new ProtoParseException(e);
        }
    }

    public int getVersion() {
        return proto.getVersion();
    }

    public ByteString getKeyValue() {
        return proto.getKeyValue();
    }

    public AesEaxParams getParams() {
        return proto.getParams();
    }
}
