/*
 * Builds AIT sections byte by byte, passes them and a second kind of table to TableParserFactory,
 * and checks the metadata entries that come back. A factory built with 0 reads an AIT's
 * applications, each with a control code and descriptors, into AitDescriptor entries, and returns
 * null when no application yields a URL or when the table id does not match. A factory built with
 * 1 reads a single TableData from two null-terminated strings, two longs and the remaining bytes.
 */
package app.codec2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import metadata.Metadata;
import org.junit.Test;
import table.TableData;

public class TableParserFactoryTest {

    /** One application: ids, control code, descriptors (base through protocol 3, then path if any). */
    private static byte[] application(int controlCode, String base, String path) {
        // Descriptor bytes, as the code writes them: 2, then the length, then 0, 3, 0, the base
        // length, the base and a closing 0; a path adds 21, its length and its bytes.
        ByteArrayOutputStream d = new ByteArrayOutputStream();
        byte[] b = base.getBytes(StandardCharsets.UTF_8);
        d.write(2);
        d.write(5 + b.length);
        d.write(0);
        d.write(3);
        d.write(0);
        d.write(b.length);
        d.write(b, 0, b.length);
        d.write(0);
        if (path != null) {
            byte[] p = path.getBytes(StandardCharsets.UTF_8);
            d.write(21);
            d.write(p.length);
            d.write(p, 0, p.length);
        }
        ByteArrayOutputStream a = new ByteArrayOutputStream();
        // Six zero id bytes come before the control code.
        a.write(new byte[6], 0, 6);
        a.write(controlCode);
        // The descriptor loop length has 12 bits: its top 4 bits go into the low nibble of a byte
        // whose high nibble is 0xF, and the low 8 bits follow, since write(int) keeps only the low
        // byte.
        a.write(0xF0 | (d.size() >> 8));
        a.write(d.size());
        a.write(d.toByteArray(), 0, d.size());
        return a.toByteArray();
    }

    private static Metadata parseAit(byte[]... applications) {
        ByteArrayOutputStream apps = new ByteArrayOutputStream();
        for (byte[] app : applications) {
            apps.write(app, 0, app.length);
        }
        // The section length counts the 9 header bytes, the applications and the 4 closing bytes,
        // so 40 bytes of applications give 53. The header stores the applications' length in a
        // single byte, so these helpers assume fewer than 256 bytes of applications.
        int sectionLength = 9 + apps.size() + 4;
        ByteArrayOutputStream s = new ByteArrayOutputStream();
        // 116 (0x74) is the AIT table id; the test below shows that 115 is refused.
        s.write(116);
        s.write(0xB0 | (sectionLength >> 8));
        s.write(sectionLength);
        s.write(new byte[] {0, 0x10, (byte) 0xC1, 0, 0, (byte) 0xF0, 0, (byte) 0xF0, (byte) apps.size()}, 0, 9);
        s.write(apps.toByteArray(), 0, apps.size());
        s.write(new byte[4], 0, 4);
        return new TableParserFactory(0).parse(null, ByteBuffer.wrap(s.toByteArray()));
    }

    @Test
    public void readsAitApplications() {
        // Only two entries come back, because the middle application (code 9, no path) gives none.
        // Each URL is the base joined with the path, and an empty path leaves the base as it is.
        Metadata metadata = parseAit(
                application(1, "http://tv.test/", "app/index.html"),
                application(9, "http://skip.test/", null),
                application(2, "http://other.test/start", ""));
        assertEquals(2, metadata.entries.length);
        AitDescriptor first = (AitDescriptor) metadata.entries[0];
        AitDescriptor second = (AitDescriptor) metadata.entries[1];
        assertEquals(1, first.controlCode);
        assertEquals("http://tv.test/app/index.html", first.url);
        assertEquals(2, second.controlCode);
        assertEquals("http://other.test/start", second.url);

        // No application with both a base and a path, or not an AIT at all: null.
        assertNull(parseAit(application(1, "http://tv.test/", null)));
        // The first byte, 115, is not the AIT id, so the parser returns null after reading just
        // this short buffer.
        assertNull(new TableParserFactory(0).parse(null, ByteBuffer.wrap(new byte[] {115, 0, 0})));
    }

    @Test
    public void otherTypesReadOneTableData() {
        // Scheme id and value each end with a 0 byte, then duration and id follow as big-endian
        // longs (ByteBuffer's default order), then the message bytes.
        ByteBuffer buffer = ByteBuffer.allocate(32);
        buffer.put("urn:test\0v1\0".getBytes(StandardCharsets.UTF_8));
        buffer.putLong(1500).putLong(7).put(new byte[] {1, 2, 3});
        // The limit ends the data at the 31 written bytes (12 of strings, 16 of longs, 3 of data),
        // so the message data is exactly {1, 2, 3} and not the unused byte at the end of the
        // 32-byte buffer.
        buffer.limit(buffer.position());
        Metadata metadata = new TableParserFactory(1).parse(null, buffer);
        assertEquals(1, metadata.entries.length);
        TableData data = (TableData) metadata.entries[0];
        assertEquals("urn:test", data.schemeIdUri);
        assertEquals("v1", data.value);
        assertEquals(1500, data.durationMs);
        assertEquals(7, data.id);
        assertArrayEquals(new byte[] {1, 2, 3}, data.messageData);

        // The two strings are required.
        assertThrows(NullPointerException.class,
                () -> new TableParserFactory(1).parse(null, ByteBuffer.wrap(new byte[0])));
    }
}
