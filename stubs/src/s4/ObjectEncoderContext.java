// Stand-in for Firebase encoders' ObjectEncoderContext (R8 name s4): the fields an ObjectEncoder writes.
package s4;

import java.io.IOException;

public interface ObjectEncoderContext {
    ObjectEncoderContext add(FieldDescriptor field, Object value) throws IOException;

    ObjectEncoderContext inline(FieldDescriptor field, int value) throws IOException;

    ObjectEncoderContext inline(FieldDescriptor field, long value) throws IOException;
}
