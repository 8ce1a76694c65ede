package protobuf.encoding;

import java.io.IOException;

import s4.EncodingException;

/** The context a ValueEncoder writes its one value through, as the field it stands for. */
public final class EncoderContextImpl {
    public final ProtobufEncoder encoder;
    public boolean encoded;
    public s4.FieldDescriptor field;
    public boolean skipDefault;

    public EncoderContextImpl(ProtobufEncoder encoder) {
        this.encoder = encoder;
    }

    public EncoderContextImpl add(Object value) throws IOException {
        if (encoded) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        encoded = true;
        encoder.encodeObject(field, value, skipDefault);
        return this;
    }
}
