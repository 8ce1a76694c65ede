// Stand-in for ExoPlayer's ParsableByteArray: reads strings and longs from a byte array.
package reader;

import java.nio.charset.StandardCharsets;

public final class DataReader {
    public final byte[] data;
    public int start;
    public final int end;

    public DataReader(byte[] data, int limit) {
        this.data = data;
        this.end = limit;
    }

    /** Reads up to a NUL byte (which is skipped) or the end; null when nothing is left. */
    public String readString() {
        if (start == end) {
            return null;
        }
        int stringEnd = start;
        while (stringEnd < end && data[stringEnd] != 0) {
            stringEnd++;
        }
        String value = new String(data, start, stringEnd - start, StandardCharsets.UTF_8);
        start = stringEnd < end ? stringEnd + 1 : stringEnd;
        return value;
    }

    /** Reads a big-endian long. */
    public long readLong() {
        long value = 0;
        for (int i = 0; i < 8; i++) {
            value = (value << 8) | (data[start++] & 0xFF);
        }
        return value;
    }
}
