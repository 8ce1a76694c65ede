// Stand-in for ExoPlayer's ParsableByteArray: reads strings, numbers and ID3 sizes from a byte array.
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

    public DataReader(int limit) {
        this(new byte[limit], limit);
    }

    public void setPosition(int position) {
        start = position;
    }

    public void skipBytes(int count) {
        start += count;
    }

    /** Reads a big-endian 24-bit value. */
    public int readUnsignedInt24() {
        int value = (data[start] & 0xFF) << 16 | (data[start + 1] & 0xFF) << 8 | (data[start + 2] & 0xFF);
        start += 3;
        return value;
    }

    /** Reads four bytes of seven bits each (the top bit left out), as ID3 sizes are written. */
    public int readSynchSafeInt() {
        int value = 0;
        for (int i = 0; i < 4; i++) {
            value = (value << 7) | (data[start++] & 0x7F);
        }
        return value;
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
