package protobuf.encoding;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks a field's protobuf settings; the values travel in ProtobufConfig. */
@Retention(RetentionPolicy.RUNTIME)
public @interface Protobuf {
}
