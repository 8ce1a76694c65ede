package id3;

import filter.FrameFilter;

import metadata.Metadata;

import reader.DataReader;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Splits one ID3v2 tag (its 10-byte header included) into its frames, keeping those the filter
 * accepts; a null filter keeps all. Frame data is kept as written: unsynchronized, compressed or
 * encrypted frames are not undone.
 */
public final class TagDecoder {
    public final FrameFilter filter;

    public TagDecoder(FrameFilter filter) {
        this.filter = filter;
    }

    /**
     * Null when the bytes are not an ID3v2.2, 2.3 or 2.4 tag, or a 2.2 tag marked compressed.
     * Frames are read up to the padding (a zero id) or the first frame that does not fit.
     */
    public Metadata decode(byte[] data, int size) {
        DataReader reader = new DataReader(data, size);
        if (size < 10 || reader.readUnsignedInt24() != 4801587) {
            return null;
        }
        int majorVersion = data[3] & 0xFF;
        int flags = data[5] & 0xFF;
        if (majorVersion < 2 || majorVersion > 4 || (majorVersion == 2 && (flags & 0x40) != 0)) {
            return null;
        }
        reader.setPosition(10);
        // An extended header is skipped: its 2.3 size leaves out its own 4 size bytes, its 2.4 size counts them.
        if (majorVersion == 3 && (flags & 0x40) != 0) {
            reader.skipBytes(readInt(reader));
        } else if (majorVersion == 4 && (flags & 0x40) != 0) {
            reader.skipBytes(reader.readSynchSafeInt() - 4);
        }
        int headerSize = majorVersion == 2 ? 6 : 10;
        ArrayList<Id3Frame> frames = new ArrayList<>();
        while (size - reader.start >= headerSize) {
            int idStart = reader.start;
            int idLength = majorVersion == 2 ? 3 : 4;
            int id0 = data[idStart] & 0xFF;
            int id1 = data[idStart + 1] & 0xFF;
            int id2 = data[idStart + 2] & 0xFF;
            int id3 = majorVersion == 2 ? 0 : data[idStart + 3] & 0xFF;
            if (id0 == 0 && id1 == 0 && id2 == 0 && id3 == 0) {
                break;
            }
            reader.skipBytes(idLength);
            int frameSize = majorVersion == 2 ? reader.readUnsignedInt24() : majorVersion == 3 ? readInt(reader) : reader.readSynchSafeInt();
            reader.setPosition(idStart + headerSize);
            if (frameSize < 0 || frameSize > size - reader.start) {
                break;
            }
            if (filter == null || filter.evaluate(majorVersion, id0, id1, id2, id3)) {
                String id = new String(data, idStart, idLength, StandardCharsets.ISO_8859_1);
                frames.add(new Id3Frame(id, Arrays.copyOfRange(data, reader.start, reader.start + frameSize)));
            }
            reader.skipBytes(frameSize);
        }
        return new Metadata(frames);
    }

    private static int readInt(DataReader reader) {
        return (reader.data[reader.start++] & 0xFF) << 24 | reader.readUnsignedInt24();
    }
}
