package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

/** A stored key's message, read with Tink's proto: its version and key bytes. */
public abstract class KeyMessage {
    private final int version;
    private final ByteString keyValue;

    protected KeyMessage(int version, ByteString keyValue) {
        this.version = version;
        this.keyValue = keyValue;
    }

    /** Reads a key proto; one that can't be read throws ProtoParseException. */
    protected static <P> P read(ProtoReader<P> reader) throws ProtoParseException {
        try {
            return reader.read();
        } catch (InvalidProtocolBufferException e) {
            throw new ProtoParseException(e);
        }
    }

    public int getVersion() {
        return version;
    }

    public ByteString getKeyValue() {
        return keyValue;
    }

    protected interface ProtoReader<P> {
        P read() throws InvalidProtocolBufferException;
    }
}
