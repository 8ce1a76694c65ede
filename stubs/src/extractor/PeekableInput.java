// Stand-in for ExoPlayer's ExtractorInput: looks ahead ("peeks") into the input without consuming it.
package extractor;

import java.io.EOFException;
import java.io.IOException;

public class PeekableInput {
    private final byte[] data;
    /** How far the peek has advanced from the start of the input. */
    public int peekPosition;

    public PeekableInput(byte[] data) {
        this.data = data;
    }

    /**
     * Copies the next length bytes at the peek position and advances past them. At the end of the
     * input this gives false when allowed and nothing was peeked; else it throws EOFException.
     */
    public boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException {
        if (!advancePeek(length, allowEndOfInput)) {
            return false;
        }
        System.arraycopy(data, peekPosition - length, target, offset, length);
        return true;
    }

    public boolean advancePeek(int length, boolean allowEndOfInput) throws IOException {
        if (peekPosition + length > data.length) {
            if (allowEndOfInput && peekPosition == data.length) {
                return false;
            }
            throw new EOFException();
        }
        peekPosition += length;
        return true;
    }
}
