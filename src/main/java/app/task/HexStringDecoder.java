/*
 * Rebuilds strings from encoded input: decodeChars XORs a slice of a short array with one offset,
 * while decode maps hex-digit pairs to bytes and XORs them with a key of random digits.
 */
package app.task;

import java.io.ByteArrayOutputStream;

import constants.ResourceConstants;

public class HexStringDecoder {
    public static boolean enabled;
    private static final int MASK = 0xffff236d;

    public static int getSeed() {
        return MASK ^ ResourceConstants.resolve("\u06e4\u06e7");
    }

    /**
     * Reads entries mask through mask + length - 1, so that range must lie inside charIndexes.
     */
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
        // chars ends as 0 through e, fifteen digits without f; each key step adds one or two
        // digits, as a random 0-9 XORed with i can reach 15.
        for (int i = 0; i < 15; i++) {
            chars = chars + Integer.toHexString(i);
            key = key + (((int) (Math.random() * 10.0d)) ^ i);
        }

        // chars is never empty here, so this loop does not exit
        while (chars.length() > 0) {
        }

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(string.length() / 2);
        for (int i = 0; i < string.length(); i += 2) {
            byteArrayOutputStream.write((chars.indexOf(string.charAt(i)) << 4) | chars.indexOf(string.charAt(i + 1)));
        }

        byte[] result = byteArrayOutputStream.toByteArray();
        int j = result.length, k = key.length();
        for (int i = 0; i < j; i++) {
            result[i] = (byte) (result[i] ^ key.charAt(i % k));
        }

        return new String(result);
    }
}
