package unnamed;

import com.google.crypto.tink.proto.XChaCha20Poly1305Key;
import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/** An XChaCha20-Poly1305 key message, read with Tink's proto. */
public final class XChaChaKeyProto {
    private final XChaCha20Poly1305Key proto;

    private XChaChaKeyProto(XChaCha20Poly1305Key proto) {
        this.proto = proto;
    }

    public static XChaChaKeyProto parseFrom(ByteString value, ExtensionRegistryLite registry) throws ProtoParseException {
        try {
            return new XChaChaKeyProto(XChaCha20Poly1305Key.parseFrom(value, registry));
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
}
