// Stand-in for Firebase encoders' ValueEncoder (R8 name s4): encodes an object as one value.
package s4;

public interface ValueEncoder<T> extends Encoder<T, Object> {
}
