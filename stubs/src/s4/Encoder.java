// Stand-in for Firebase encoders' Encoder (R8 name s4): writes a value through a context.
package s4;

import java.io.IOException;

public interface Encoder<T, C> {
    void encode(T value, C context) throws IOException;
}
