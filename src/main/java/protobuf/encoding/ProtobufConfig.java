/*
 * Implements the Protobuf annotation interface as an ordinary object carrying a field tag, so
 * field descriptors can be built with a tag at runtime. The int encoding is always DEFAULT, so
 * equality, hashing and the text form vary only with the tag.
 */
package protobuf.encoding;

public final class ProtobufConfig implements Protobuf {
    public final int tag;

    public ProtobufConfig(int tag) {
        this.tag = tag;
    }

    @Override // java.lang.annotation.Annotation
    public final Class annotationType() {
        return Protobuf.class;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Protobuf)) {
            return false;
        }
        ProtobufConfig protobufConfig = (ProtobufConfig) ((Protobuf) obj);
        int otherTag = protobufConfig.tag;
        IntEncoding intEncoding = IntEncoding.DEFAULT;
        return this.tag == otherTag && intEncoding.equals(intEncoding);
    }

    @Override
    public final int hashCode() {
        // Mixes the tag with the fixed encoding's hash; tag 1 gives 1 ^ 14552422 = 14552423 before
        // the encoding term is added.
        return (this.tag ^ 14552422) + ((IntEncoding.DEFAULT.hashCode() ^ 2041407134) * 1);
    }

    @Override // java.lang.annotation.Annotation
    public final String toString() {
        return "@com.google.firebase.encoders.proto.Protobuf(tag=" + this.tag + "intEncoding=" + IntEncoding.DEFAULT + ")";
    }
}
