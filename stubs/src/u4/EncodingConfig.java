// Stand-in for Firebase's protobuf encoder defaults (R8 name u4): kind 1 writes a map entry as a
// nested message (key field 1, value field 2); any other kind is the fallback for types with no encoder.
package u4;

import java.io.IOException;
import java.util.Map;

import protobuf.encoding.ProtobufEncoder;
import s4.EncodingException;
import s4.ObjectEncoder;
import s4.ObjectEncoderContext;

public final class EncodingConfig implements ObjectEncoder<Object> {
    public final int kind;

    public EncodingConfig(int kind) {
        this.kind = kind;
    }

    @Override
    public void encode(Object value, ObjectEncoderContext context) throws IOException {
        if (kind != 1) {
            throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
        }
        Map.Entry entry = (Map.Entry) value;
        context.add(ProtobufEncoder.KEY_DESCRIPTOR, entry.getKey());
        context.add(ProtobufEncoder.VALUE_DESCRIPTOR, entry.getValue());
    }
}
