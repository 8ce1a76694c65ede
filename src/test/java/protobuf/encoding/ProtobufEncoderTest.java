/*
 * Tests ProtobufEncoder by writing one value as field 3 and comparing the bytes with the expected
 * wire format. The encode helper registers an object encoder for Point, which writes its fields as
 * tags 1 and 2, and a value encoder for Celsius, which writes the degrees in place. Every tag is
 * read from a ProtobufConfig stored under the Protobuf annotation type.
 */
package protobuf.encoding;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

import s4.EncodingException;
import s4.FieldDescriptor;
import s4.ObjectEncoder;
import s4.ValueEncoder;
import u4.EncodingConfig;

public class ProtobufEncoderTest {
    static final class Point {
        final int x;
        final String label;

        Point(int x, String label) {
            this.x = x;
            this.label = label;
        }
    }

    static final class Celsius {
        final int degrees;

        Celsius(int degrees) {
            this.degrees = degrees;
        }
    }

    enum Colour { RED, GREEN }

    enum Kind implements ProtoEnum {
        ONE;

        @Override
        public int getNumber() {
            return 7;
        }
    }

    /**
     * The descriptor's annotation map holds only a ProtobufConfig with the given tag, which is
     * where the encoder finds the field number.
     */
    static FieldDescriptor field(int tag) {
        return new FieldDescriptor("f" + tag, Collections.singletonMap(Protobuf.class, new ProtobufConfig(tag)));
    }

    static byte[] encode(Object value) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        HashMap objectEncoders = new HashMap();
        objectEncoders.put(Point.class, (ObjectEncoder<Point>) (p, ctx) -> ctx.inline(field(1), p.x).add(field(2), p.label));
        HashMap valueEncoders = new HashMap();
        valueEncoders.put(Celsius.class, (ValueEncoder<Celsius>) (c, ctx) -> ((EncoderContextImpl) ctx).add(c.degrees));
        ProtobufEncoder encoder = new ProtobufEncoder(out, objectEncoders, valueEncoders, new EncodingConfig(0));
        encoder.add(field(3), value);
        return out.toByteArray();
    }

    static byte[] bytes(int... values) {
        byte[] result = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = (byte) values[i];
        }
        return result;
    }

    @Test
    public void writesFieldsByTheirTag() throws Exception {
        // A key byte is the tag shifted left three bits plus the wire type: 3<<3 = 24 for a
        // varint, 25 for 64-bit, 26 for length-delimited and 29 for 32-bit. 300 gives 0xAC 0x02:
        // its low seven bits, 44, with the continuation bit set, then 300>>7 = 2.
        assertArrayEquals(bytes(24, 0xAC, 0x02), encode(300));
        assertArrayEquals(bytes(26, 2, 0xC3, 0xA9), encode("é"));
        assertArrayEquals(bytes(26, 2, 1, 2), encode(new byte[]{1, 2}));
        assertArrayEquals(bytes(25, 0, 0, 0, 0, 0, 0, 0xF0, 0x3F), encode(1.0d));
        assertArrayEquals(bytes(29, 0, 0, 0x80, 0x3F), encode(1.0f));
        assertArrayEquals(bytes(24, 1), encode(true));
        // -1 is written as its 64-bit two's complement: nine full seven-bit groups, then a last
        // byte of 1.
        assertArrayEquals(bytes(24, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0x01), encode(-1L));
        // Celsius goes through its value encoder, so it is a plain varint under the outer tag, not
        // a nested message.
        assertArrayEquals(bytes(24, 4), encode(new Celsius(4)));
    }

    @Test
    public void nestsMessagesMapsCollectionsAndEnums() throws Exception {
        // The nested message is measured first, then written after its length.
        assertArrayEquals(bytes(26, 5, 8, 5, 18, 1, 'a'), encode(new Point(5, "a")));
        Map<String, Integer> map = new LinkedHashMap<>();
        map.put("k", 1);
        assertArrayEquals(bytes(26, 5, 10, 1, 'k', 16, 1), encode(map));
        // Repeated elements keep their zero values.
        assertArrayEquals(bytes(24, 0, 24, 2), encode(Arrays.asList(0, 2)));
        assertArrayEquals(bytes(24, 1), encode(Colour.GREEN));
        assertArrayEquals(bytes(24, 7), encode(Kind.ONE));
        // Enums are written by ordinal unless they give their own number, like Kind's 7, so RED,
        // with ordinal 0, counts as a default and is skipped.
        assertArrayEquals(bytes(), encode(Colour.RED));
    }

    @Test
    public void skipsDefaultsAndRefusesFieldsWithoutTag() throws Exception {
        assertArrayEquals(bytes(), encode(0));
        assertArrayEquals(bytes(), encode(""));
        // A message whose fields are all defaults is left out entirely, length prefix included.
        assertArrayEquals(bytes(), encode(new Point(0, "")));
        ProtobufEncoder encoder = new ProtobufEncoder(new ByteArrayOutputStream(), new HashMap(), new HashMap(), new EncodingConfig(0));
        FieldDescriptor untagged = new FieldDescriptor("plain", Collections.emptyMap());
        EncodingException error = assertThrows(EncodingException.class, () -> encoder.add(untagged, "x"));
        assertEquals("Field has no @Protobuf config", error.getMessage());
        assertThrows(EncodingException.class, () -> encoder.add(field(1), new Object()));
    }

    @Test
    public void configEqualityAndText() {
        assertEquals(new ProtobufConfig(4), new ProtobufConfig(4));
        assertEquals(new ProtobufConfig(4).hashCode(), new ProtobufConfig(4).hashCode());
        assertNotEquals(new ProtobufConfig(4), new ProtobufConfig(5));
        assertEquals("@com.google.firebase.encoders.proto.Protobuf(tag=4intEncoding=DEFAULT)", new ProtobufConfig(4).toString());
        assertEquals(Protobuf.class, new ProtobufConfig(4).annotationType());
    }
}
