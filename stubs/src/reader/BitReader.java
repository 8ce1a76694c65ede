// Stand-in for ExoPlayer's ParsableBitArray: reads big-endian bit fields from a byte array.
package reader;

public final class BitReader {
    private final byte[] data;
    private int bitPosition;

    /** The limit is kept by ExoPlayer for bounds checks that the code never asks for. */
    public BitReader(byte[] data, int limit) {
        this.data = data;
    }

    public int readBits(int count) {
        int value = 0;
        for (int i = 0; i < count; i++, bitPosition++) {
            value = (value << 1) | ((data[bitPosition >> 3] >> (7 - (bitPosition & 7))) & 1);
        }
        return value;
    }

    public void skipBits(int count) {
        bitPosition += count;
    }

    public void skipBytes(int count) {
        bitPosition += count * 8;
    }

    public void seekBits(int position) {
        bitPosition = position;
    }

    /** The byte position; the reader is byte aligned wherever the code asks. */
    public int position() {
        return bitPosition >> 3;
    }

    public void readBytes(byte[] buffer, int length) {
        System.arraycopy(data, position(), buffer, 0, length);
        skipBytes(length);
    }
}
