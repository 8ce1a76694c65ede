// Stand-in for Firebase encoders' ObjectEncoder (R8 name s4): encodes an object's fields.
package s4;

public interface ObjectEncoder<T> extends Encoder<T, ObjectEncoderContext> {
}
