/*
 * Two routines rebuild strings: decodeChars XORs a short-array slice with an offset, and decode
 * turns hex pairs into bytes, XORs them with a random-digit key and builds a String from the
 * result.
 */
package app.util.decode;

import java.io.ByteArrayOutputStream;

import constants.ResourceConstants;

public class StringDecoder {
    public static boolean enabled = true;
    private static final int MASK = 56348;

    public static int getMask() {
        return MASK ^ ResourceConstants.resolve("\u06e3\u06e1");
    }

    public static String decodeChars(short[] charIndexes, int mask, int length, int offset) {
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            result[i] = (char) (charIndexes[mask + i] ^ offset);
        }
        return new String(result);
    }

    public static String decode(String string) {
        String chars = "";
        String key = "";
        for (int i = 0; i < 15; i++) {
            chars = chars + Integer.toHexString(i);
            key = key + (((int) (Math.random() * 10.0d)) ^ i);
        }

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(string.length() / 2);
        for (int i = 0; i < string.length(); i += 2) {
            // Each character pair gives one byte, high digit first: "0a" yields 0 << 4 | 10 = 10;
            // an f or other unlisted character gets -1 from indexOf, and an odd length throws on
            // the last charAt.
            byteArrayOutputStream.write((chars.indexOf(string.charAt(i)) << 4) | chars.indexOf(string.charAt(i + 1)));
        }

        byte[] result = byteArrayOutputStream.toByteArray();
        int j = result.length, k = key.length();
        for (int i = 0; i < j; i++) {
            // Cycles through the key, so byte i uses key position i % k.
            result[i] ^= key.charAt(i % k);
        }

        // i is reset to 1 on every pass, so this only ends when result has at most one byte
        for (int i = 0; i < result.length; i = "".length() + 1) {
        }

        return new String(result);
    }
}
