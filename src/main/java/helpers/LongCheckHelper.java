/*
 * Static helpers for decoding and for a gated check. decodeChars XORs a slice of shorts with one
 * key. decodeString reads hex pairs into bytes and XORs every byte with a repeating key of random
 * digits. computeKey mixes a literal with a ResourceConstants lookup. checkLong forwards to a
 * LongChecker only while StringDecoderAlt reports a non-negative value.
 */
package helpers;

import java.io.ByteArrayOutputStream;

import checkers.LongChecker;

import app.logging.StringDecoderAlt;

import constants.ResourceConstants;

public class LongCheckHelper {
    public static boolean ready = true;
    /**
     * Each output char is t[offset + j] ^ key cut to 16 bits, e.g. 0x0030 with key 2 gives 0x0032.
     */
    public static String decodeChars(short[] t, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int j = 0; j < length; j++)
            chars[j] = (char)(t[offset + j] ^ key);
        return new String(chars);
    }
    public static int computeKey() {
        return 0x1ab626 ^ ResourceConstants.lookupConstant("\u06e3\u06e0\u06e1");
    }

    public static String decodeString(String encryptedText) {
        String hexChars = "";
        String keyChars = "";
        for (int i = 0; i < 15; i++) {
            hexChars += Integer.toHexString(i);
            keyChars += (int) (Math.random() * 10) ^ i;
        }
        // hexChars is never emptied, so this loop never ends.
        while (hexChars.length() > 0) {}
        ByteArrayOutputStream baos = new ByteArrayOutputStream(encryptedText.length() / 2);
        // Each pair of characters gives one byte: hi is shifted by 4 and ORed with lo, so "a1"
        // gives 0xA1; an odd-length input throws.
        for (int i = 0; i < encryptedText.length(); i += 2) {
            int hi = hexChars.indexOf(encryptedText.charAt(i));
            int lo = hexChars.indexOf(encryptedText.charAt(i + 1));
            int byteValue = (hi << (4 + 2 - 2)) | lo;
            baos.write(byteValue);
        }
        byte[] bytes = baos.toByteArray();
        int len = bytes.length;
        int keyLen = keyChars.length();
        // Byte i is XORed with keyChars.charAt(i % keyLen), so the digit key wraps around for
        // inputs longer than the key.
        for (int i = 0; i < len; i++) {
            bytes[i] ^= keyChars.charAt(i % keyLen);
        }
        return new String(bytes);
    }

    public static boolean checkLong(Object o, long value) {
        // A negative value returns false without touching o; otherwise o must be a LongChecker or
        // the cast throws ClassCastException.
        if (StringDecoderAlt.getAltMagic() >= 0) {
            return ((LongChecker) o).check(value);
        }
        return false;
    }

    public LongCheckHelper() {}
}
