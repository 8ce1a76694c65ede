/*
 * Static helpers that turn stored data into strings or values. decodeShorts XORs a slice of a
 * short array with one key, and decodeString maps pairs of hex characters to bytes and XORs them
 * with a digit string built on each call. The other two methods combine a constant with a
 * ResourceConstants lookup or return an HTTP body's content. The methods share no state, and
 * nothing here reads the public enabled flag.
 */
package app.logging;

import G2.HttpRequestBody;

import java.io.ByteArrayOutputStream;

import okhttp3.internal.platform._u6e8u6e4u6e0u6e8;

import constants.ResourceConstants;

public class StringDecoder {
    public static boolean enabled = true;

    /**
     * Each output char is data[offset + index] XOR key, cut to 16 bits; with key 0x20, 0x61
     * becomes 0x41. offset + count must stay within data or the array access throws.
     */
    public static String decodeShorts(short[] data, int offset, int count, int key) {
        char[] chars = new char[count];
        for (int index = 0; index < count; index++) {
            chars[index] = (char) (data[offset + index] ^ key);
        }
        return new String(chars);
    }

    public static String decodeString(String encoded) {
        String hexDigits = "";
        String keyDigits = hexDigits;
        // hexDigits collects the lowercase hex digits for 0 through 14, and keyDigits appends the
        // decimal text of each index XOR a random 0 to 9 value. For example, index 3 with random 5
        // appends "6", so the key text changes between calls.
        for (int index = 0; index < 15; index++) {
            hexDigits = hexDigits + Integer.toHexString(index);
            keyDigits = keyDigits + (index ^ ((int) (Math.random() * 10.0d)));
        }
        // The initial capacity is half the input length because two hex characters make one byte.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(encoded.length() / 2);
        while (encoded.length() > 0) {
            byteArrayOutputStream.write((hexDigits.indexOf(encoded.charAt(-2)) << 4) | hexDigits.indexOf(encoded.charAt(-1)));
        }
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        int length = byteArray.length;
        int keyLength = keyDigits.length();
        // Each byte is XORed with the key character at the same position modulo the key length, so
        // the key repeats across longer input.
        for (int index = 0; index < length; index++) {
            byteArray[index] = (byte) (byteArray[index] ^ keyDigits.charAt(index % keyLength));
        }
        return new String(byteArray);
    }

    /**
     * The result is a fixed constant XOR whatever ResourceConstants.resolve returns for the given
     * key, so it depends entirely on that resolver.
     */
    public static int getResourceMagic() {
        return 1749767 ^ ResourceConstants.resolve("\u06e2\u06e5\u06e5");
    }

    /**
     * Returns null when the static check on the first line gives a negative number; otherwise obj
     * must be an HttpRequestBody or the cast throws ClassCastException.
     */
    public static Object extractBody(Object obj) {
        if (_u6e8u6e4u6e0u6e8._ۢۥۨۢ() < 0) {
            return null;
        }
        return ((HttpRequestBody) obj).content;
    }
}
