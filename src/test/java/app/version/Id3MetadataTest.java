/*
 * Feeds hand-built ID3v2 tags through ValueHolder(17).readId3Metadata and checks which frames come
 * back in the Metadata and how far the PeekableInput's peek position moves. The private helpers
 * assemble tags, version 4 frames and byte arrays; tag and v4Frame write sizes in synchsafe form,
 * seven bits per byte. A FrameFilter decides which frames are kept, and a null filter keeps every
 * frame.
 */
package app.version;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import extractor.PeekableInput;
import filter.FrameFilter;
import id3.Id3Frame;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import metadata.Metadata;
import org.junit.Test;

public class Id3MetadataTest {

    @Test
    public void readsTheFirstTagKeepsTheFilteredFramesAndPeeksPastEveryTag() throws Exception {
        // Each frame is 10 header bytes plus its data, so the first tag's body is 15 + 15 + 4
        // padding bytes = 34 and the tag is 44 bytes; the second is 10 + 16 = 26.
        byte[] first = tag(4, 0, v4Frame("TIT2", "\3Song"), v4Frame("TPE1", "\3Band"), new byte[4]);
        byte[] second = tag(4, 0, v4Frame("TALB", "\3Album"));
        PeekableInput input = new PeekableInput(concat(first, second, bytes("audio")));

        FrameFilter titlesOnly = (version, a, b, c, d) -> a == 'T' && b == 'I' && c == 'T';
        Metadata metadata = new ValueHolder(17).readId3Metadata(input, titlesOnly);

        assertEquals(1, metadata.entries.length);
        assertEquals("TIT2", ((Id3Frame) metadata.entries[0]).id);
        assertArrayEquals(bytes("\3Song"), ((Id3Frame) metadata.entries[0]).data);
        // 44 + 26 = 70: the peek stops right where the audio bytes begin.
        assertEquals(first.length + second.length, input.peekPosition);
    }

    @Test
    public void olderTagVersionsAreDecodedUpToTheFirstFrameThatDoesNotFit() throws Exception {
        // 2.2: three-character ids and 24-bit sizes; a null filter keeps every frame.
        byte[] v22 = tag(2, 0, concat(bytes("TT2"), new byte[] {0, 0, 3}, bytes("abc")), concat(bytes("TP1"), new byte[] {0, 0, 9}, bytes("ab")));
        // The TT2 frame takes 3 + 3 + 3 = 9 bytes; TP1 claims 9 data bytes while only 2 remain, so
        // decoding stops after TT2.
        Metadata metadata = new ValueHolder(17).readId3Metadata(new PeekableInput(v22), null);
        assertEquals(1, metadata.entries.length);
        assertEquals("TT2", ((Id3Frame) metadata.entries[0]).id);

        // 2.3: an extended header (its size leaves out its own 4 bytes) and plain 32-bit frame sizes.
        byte[] v23 = tag(3, 0x40, new byte[] {0, 0, 0, 6, 0, 0, 0, 0, 0, 0}, concat(bytes("TIT2"), new byte[] {0, 0, 0, 2, 0, 0}, bytes("xy")));
        // Flag 0x40 marks the extended header: 4 size bytes saying 6, then 6 more bytes.
        metadata = new ValueHolder(17).readId3Metadata(new PeekableInput(v23), null);
        assertEquals("TIT2", ((Id3Frame) metadata.entries[0]).id);
        assertArrayEquals(bytes("xy"), ((Id3Frame) metadata.entries[0]).data);

        // An unknown major version gives no metadata.
        assertNull(new ValueHolder(17).readId3Metadata(new PeekableInput(tag(5, 0, v4Frame("TIT2", "x"))), null));
    }

    @Test
    public void inputWithoutAnId3HeaderGivesNullAndLeavesThePeekAtTheStart() throws Exception {
        PeekableInput notId3 = new PeekableInput(bytes("fLaC and then the audio"));
        assertNull(new ValueHolder(17).readId3Metadata(notId3, null));
        assertEquals(0, notId3.peekPosition);

        PeekableInput tooShort = new PeekableInput(bytes("ID3"));
        assertNull(new ValueHolder(17).readId3Metadata(tooShort, null));
        assertEquals(0, tooShort.peekPosition);
    }

    private static byte[] tag(int major, int flags, byte[]... body) {
        byte[] content = concat(body);
        int n = content.length;
        // After "ID3" come the major version, a zero revision and the flags; a body of 200 bytes
        // gives size bytes 0, 0, 1, 72, since 200 >> 7 = 1 and 200 & 0x7F = 72.
        return concat(bytes("ID3"), new byte[] {(byte) major, 0, (byte) flags,
                (byte) (n >> 21 & 0x7F), (byte) (n >> 14 & 0x7F), (byte) (n >> 7 & 0x7F), (byte) (n & 0x7F)}, content);
    }

    private static byte[] v4Frame(String id, String data) {
        int n = data.length();
        return concat(bytes(id), new byte[] {(byte) (n >> 21 & 0x7F), (byte) (n >> 14 & 0x7F), (byte) (n >> 7 & 0x7F), (byte) (n & 0x7F), 0, 0}, bytes(data));
    }

    private static byte[] bytes(String s) {
        return s.getBytes(StandardCharsets.ISO_8859_1);
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.write(part, 0, part.length);
        }
        return out.toByteArray();
    }
}
