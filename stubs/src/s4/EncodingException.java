// Stand-in for Firebase encoders' EncodingException (R8 name s4).
package s4;

public final class EncodingException extends RuntimeException {
    public EncodingException(String message) {
        super(message);
    }
}
