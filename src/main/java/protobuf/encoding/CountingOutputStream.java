package protobuf.encoding;

import java.io.OutputStream;

/** Counts the bytes written to it and keeps none. */
public final class CountingOutputStream extends OutputStream {
    public long length;

    @Override
    public void write(int b) {
        length++;
    }

    @Override
    public void write(byte[] b, int off, int len) {
        length += len;
    }
}
