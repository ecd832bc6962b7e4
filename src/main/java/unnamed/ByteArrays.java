/*
 * Copies a byte array into a new array of the same length; a null array throws
 * NullPointerException.
 */
package unnamed;

import java.util.Arrays;

public final class ByteArrays {
    public static byte[] copy(byte[] bytes) {
        return Arrays.copyOf(bytes, bytes.length);
    }
}
