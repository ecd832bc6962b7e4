/*
 * Reads a serialized XChaCha20-Poly1305 key proto and keeps its version and key bytes through
 * KeyMessage. parseFrom hands the protobuf parse to the inherited read helper and declares
 * ProtoParseException for bytes that cannot be parsed.
 */
package unnamed;

import com.google.crypto.tink.proto.XChaCha20Poly1305Key;
import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;

/** An XChaCha20-Poly1305 key message. */
public final class XChaChaKeyProto extends KeyMessage {
    private XChaChaKeyProto(XChaCha20Poly1305Key proto) {
        super(proto.getVersion(), proto.getKeyValue());
    }

    public static XChaChaKeyProto parseFrom(ByteString value, ExtensionRegistryLite registry) throws ProtoParseException {
        return new XChaChaKeyProto(read(() -> XChaCha20Poly1305Key.parseFrom(value, registry)));
    }
}
