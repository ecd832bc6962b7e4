/*
 * Parses a stored HMAC key proto. Its version and key bytes go to KeyMessage and its params stay
 * here.
 */
package unnamed;

import com.google.crypto.tink.proto.HmacKey;
import com.google.crypto.tink.proto.HmacParams;
import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;

/** An HMAC key message. */
public final class HmacKeyProto extends KeyMessage {
    private final HmacParams params;

    private HmacKeyProto(HmacKey proto) {
        super(proto.getVersion(), proto.getKeyValue());
        params = proto.getParams();
    }

    public static HmacKeyProto parseFrom(ByteString value, ExtensionRegistryLite registry) throws ProtoParseException {
        // Bytes that don't parse come out through read as ProtoParseException, not
        // InvalidProtocolBufferException.
        return new HmacKeyProto(read(() -> HmacKey.parseFrom(value, registry)));
    }

    public HmacParams getParams() {
        return params;
    }
}
