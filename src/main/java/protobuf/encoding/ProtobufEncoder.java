/*
 * Writes objects in protobuf wire format to the current out stream. encodeObject dispatches on the
 * runtime type. Strings, byte arrays and nested messages are written length-delimited, doubles and
 * floats as fixed little-endian bytes, and other numbers, booleans and enums as varints.
 * Collections become repeated fields and map entries become nested messages. encodeNested runs an
 * object encoder twice, first into a counting stream to learn the length prefix and then for real,
 * and it swaps the shared out field to do so. Calls on one instance must therefore not interleave,
 * and encoders must write the same bytes on both runs.
 */
package protobuf.encoding;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import o0.MapUtil;
import s4.Encoder;
import s4.EncodingException;
import s4.FieldDescriptor;
import s4.ObjectEncoder;
import s4.ObjectEncoderContext;
import s4.ValueEncoder;
import u4.EncodingConfig;

public final class ProtobufEncoder implements ObjectEncoderContext {
    public static final Charset UTF_8 = Charset.forName("UTF-8");
    /**
     * The key and value descriptors carry tags 1 and 2, the field numbers used inside the nested
     * message written for each map entry.
     */
    public static final FieldDescriptor KEY_DESCRIPTOR;
    public static final FieldDescriptor VALUE_DESCRIPTOR;
    /**
     * Passed to encodeNested as the encoder for every Map.Entry; how it writes an entry is defined
     * by EncodingConfig.
     */
    public static final EncodingConfig DEFAULT_CONTEXT;
    public final HashMap objectEncoders;
    public final EncodingConfig fallbackEncoder;
    public final HashMap valueEncoders;
    /**
     * A single context is reused for every ValueEncoder call, and encodeObject resets its encoded,
     * field and skipDefault before each use, so a value encoder must not keep it past its call.
     */
    public final EncoderContextImpl valueContext = new EncoderContextImpl(this);
    /**
     * Replaced by a counting stream during encodeNested's measuring pass and restored afterwards.
     */
    public OutputStream out;

    static {
        HashMap keyAnnotations;
        HashMap valueAnnotations;
        keyAnnotations = MapUtil.hashMapOf(Protobuf.class, new ProtobufConfig(1));
        KEY_DESCRIPTOR = new FieldDescriptor("key", MapUtil.unmodifiable(keyAnnotations));
        valueAnnotations = MapUtil.hashMapOf(Protobuf.class, new ProtobufConfig(2));
        VALUE_DESCRIPTOR = new FieldDescriptor("value", MapUtil.unmodifiable(valueAnnotations));
        DEFAULT_CONTEXT = new EncodingConfig(1);
    }

    public ProtobufEncoder(ByteArrayOutputStream out, HashMap objectEncoders, HashMap valueEncoders, EncodingConfig fallbackEncoder) {
        this.out = out;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    /**
     * Reads the field number from the descriptor's Protobuf entry, and throws EncodingException
     * when the descriptor has none.
     */
    public static int getTag(FieldDescriptor fieldDescriptor) {
        Protobuf protobuf = (Protobuf) fieldDescriptor.annotations.get(Protobuf.class);
        if (protobuf != null) {
            return ((ProtobufConfig) protobuf).tag;
        }
        throw new EncodingException("Field has no @Protobuf config");
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, Object obj) throws IOException {
        encodeObject(fieldDescriptor, obj, true);
        return this;
    }

    public final void encodeInt(FieldDescriptor fieldDescriptor, int value, boolean skipDefault) throws IOException {
        // skipDefault drops a zero value entirely, because protobuf readers treat a missing field
        // as zero.
        if (skipDefault && value == 0) {
            return;
        }
        Protobuf protobuf = (Protobuf) fieldDescriptor.annotations.get(Protobuf.class);
        if (protobuf != null) {
            // The key is tag << 3 with wire type 0, so tag 3 and value 5 write the bytes 0x18
            // 0x05.
            writeVarint32(((ProtobufConfig) protobuf).tag << 3);
            writeVarint32(value);
        } else {
            throw new EncodingException("Field has no @Protobuf config");
        }
    }

    public final void encodeObject(FieldDescriptor fieldDescriptor, Object obj, boolean skipDefault) throws IOException {
        if (obj == null) {
            return;
        }
        if (obj instanceof CharSequence) {
            CharSequence charSequence = (CharSequence) obj;
            if (skipDefault && charSequence.length() == 0) {
                return;
            }
            // The key uses wire type 2, followed by the UTF-8 byte length and then the bytes; tag
            // 1 with "hi" writes 0x0A 0x02 0x68 0x69.
            writeVarint32((getTag(fieldDescriptor) << 3) | 2);
            byte[] bytes = charSequence.toString().getBytes(UTF_8);
            writeVarint32(bytes.length);
            this.out.write(bytes);
            return;
        }
        if (obj instanceof Collection) {
            Iterator iterator = ((Collection) obj).iterator();
            while (iterator.hasNext()) {
                // Elements are written with skipDefault false, so zero or empty elements still
                // appear in the repeated field; null elements are still dropped by the first
                // check.
                encodeObject(fieldDescriptor, iterator.next(), false);
            }
            return;
        }
        if (obj instanceof Map) {
            Iterator entryIterator = ((Map) obj).entrySet().iterator();
            while (entryIterator.hasNext()) {
                // Each entry becomes its own nested message under the same field tag, in the map's
                // iteration order.
                encodeNested(DEFAULT_CONTEXT, fieldDescriptor, (Map.Entry) entryIterator.next(), false);
            }
            return;
        }
        if (obj instanceof Double) {
            double doubleValue = ((Double) obj).doubleValue();
            if (skipDefault && doubleValue == 0.0d) {
                return;
            }
            // Wire type 1 is followed by the eight bytes of the double in little-endian order.
            writeVarint32((getTag(fieldDescriptor) << 3) | 1);
            this.out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(doubleValue).array());
            return;
        }
        if (obj instanceof Float) {
            float floatValue = ((Float) obj).floatValue();
            if (skipDefault && floatValue == 0.0f) {
                return;
            }
            // Wire type 5 is followed by the four bytes of the float in little-endian order.
            writeVarint32((getTag(fieldDescriptor) << 3) | 5);
            this.out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(floatValue).array());
            return;
        }
        if (obj instanceof Number) {
            // Other Number types are widened to long and written as a varint, so a negative value
            // such as -1 takes ten bytes.
            long longValue = ((Number) obj).longValue();
            if (skipDefault && longValue == 0) {
                return;
            }
            Protobuf protobuf = (Protobuf) fieldDescriptor.annotations.get(Protobuf.class);
            if (protobuf != null) {
                writeVarint32(((ProtobufConfig) protobuf).tag << 3);
                writeVarint64(longValue);
                return;
            }
            throw new EncodingException("Field has no @Protobuf config");
        }
        if (obj instanceof Boolean) {
            encodeInt(fieldDescriptor, ((Boolean) obj).booleanValue() ? 1 : 0, skipDefault);
            return;
        }
        if (obj instanceof byte[]) {
            byte[] bytes = (byte[]) obj;
            if (skipDefault && bytes.length == 0) {
                return;
            }
            writeVarint32((getTag(fieldDescriptor) << 3) | 2);
            writeVarint32(bytes.length);
            this.out.write(bytes);
            return;
        }
        // Encoders are looked up by exact runtime class, so a subclass is not matched through its
        // superclass's entry. Registered object encoders win over value encoders, which in turn
        // come before enum handling and the fallback.
        ObjectEncoder objectEncoder = (ObjectEncoder) this.objectEncoders.get(obj.getClass());
        if (objectEncoder != null) {
            encodeNested(objectEncoder, fieldDescriptor, obj, skipDefault);
            return;
        }
        Encoder valueEncoder = (ValueEncoder) this.valueEncoders.get(obj.getClass());
        if (valueEncoder != null) {
            EncoderContextImpl encoderContextImpl = this.valueContext;
            encoderContextImpl.encoded = false;
            encoderContextImpl.field = fieldDescriptor;
            encoderContextImpl.skipDefault = skipDefault;
            valueEncoder.encode(obj, encoderContextImpl);
            return;
        }
        if (obj instanceof ProtoEnum) {
            // Enums force skipDefault to true, so a number or ordinal of 0 is never written,
            // whatever the caller passed.
            encodeInt(fieldDescriptor, ((ProtoEnum) obj).getNumber(), true);
        } else if (obj instanceof Enum) {
            encodeInt(fieldDescriptor, ((Enum) obj).ordinal(), true);
        } else {
            // Any other type is written as a nested message by the fallback encoder.
            encodeNested(this.fallbackEncoder, fieldDescriptor, obj, skipDefault);
        }
    }

    @Override
    public final ObjectEncoderContext inline(FieldDescriptor fieldDescriptor, int value) throws IOException {
        encodeInt(fieldDescriptor, value, true);
        return this;
    }

    @Override
    public final ObjectEncoderContext inline(FieldDescriptor fieldDescriptor, long value) throws IOException {
        // A zero long is always skipped; anything else is written as tag << 3 followed by a 64-bit
        // varint.
        if (value == 0) {
            return this;
        }
        Protobuf protobuf = (Protobuf) fieldDescriptor.annotations.get(Protobuf.class);
        if (protobuf != null) {
            writeVarint32(((ProtobufConfig) protobuf).tag << 3);
            writeVarint64(value);
            return this;
        }
        throw new EncodingException("Field has no @Protobuf config");
    }

    public final void encodeNested(ObjectEncoder objectEncoder, FieldDescriptor fieldDescriptor, Object obj, boolean skipDefault) throws IOException {
        // First pass only measures the encoded length of the nested message.
        CountingOutputStream counter = new CountingOutputStream();
        counter.length = 0L;
        long length;
        try {
            OutputStream outputStream = this.out;
            this.out = counter;
            try {
                objectEncoder.encode(obj, this);
            } finally {
                // Restoring out in finally keeps the real stream in place even when the encoder
                // throws.
                this.out = outputStream;
            }
            length = counter.length;
        } catch (Throwable error) {
            try {
                counter.close();
            } catch (Throwable closeError) {
                // A failure while closing is attached as suppressed, so the encoder's original
                // error is the one that propagates.
                error.addSuppressed(closeError);
            }
            throw error;
        }
        counter.close();
        // When skipDefault is set and the message measured zero bytes, the field is left out
        // entirely. Otherwise the code writes the key with wire type 2 and the measured length,
        // then encodes again into the real stream.
        if (!skipDefault || length != 0) {
            writeVarint32((getTag(fieldDescriptor) << 3) | 2);
            writeVarint64(length);
            objectEncoder.encode(obj, this);
        }
    }

    /**
     * Writes seven bits per byte, lowest first, with the high bit set on every byte but the last;
     * 300 becomes 0xAC 0x02. The unsigned shift makes a negative int end after five bytes.
     */
    public final void writeVarint32(int value) throws IOException {
        while ((value & (-128)) != 0) {
            this.out.write((value & 127) | 128);
            value >>>= 7;
        }
        this.out.write(value & 127);
    }

    public final void writeVarint64(long value) throws IOException {
        // Same scheme as writeVarint32 over 64 bits, and -1 takes ten bytes; the int cast is safe
        // because only the low seven bits are written each time.
        while (((-128) & value) != 0) {
            this.out.write((((int) value) & 127) | 128);
            value >>>= 7;
        }
        this.out.write(((int) value) & 127);
    }
}
