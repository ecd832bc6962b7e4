package unnamed;

import com.google.protobuf.CodedOutputStream;

public final class EncodingSizes {
    /** The bytes that a value takes as an unsigned varint: 1 to 5. */
    public static int sizeOf(int value) {
        return CodedOutputStream.computeUInt32SizeNoTag(value);
    }
}
