/*
 * Static helpers that turn an array of shorts into a string by XOR with a mask, or turn a
 * hex-digit string into bytes XORed with a key built from random digits on each call.
 */
package app.codec2;

import state.StateGuard;

import androidx.core.view.J_2;

import java.util.WeakHashMap;

import constants.ResourceConstants;

public class ResourceCache {
    public static int cacheSize = 96;

    public static int code() {
        return ResourceConstants.lookupValue("\u06df\u06e7\u06e6") ^ 0x1aa7ae;
    }

    public static WeakHashMap cache() {
        return StateGuard.count() > 0 ? J_2.a : null;
    }

    /**
     * Each char is mask XOR data[offset + i], so mask 0x20 with 0x41 gives 0x61, 'a'. Indexes past
     * the array end throw ArrayIndexOutOfBoundsException.
     */
    public static String decodeChars(short[] data, int offset, int length, int mask) {
        final char[] chars = new char[length];
        for (int i4 = 0; i4 < length; i4++) {
            chars[i4] = (char) (mask ^ data[offset + i4]);
        }
        return new String(chars);
    }

    public static String unscramble(String str) {
        String hexDigits = "";
        int i = 0;
        String key = hexDigits;
        while (i < 15) {
            hexDigits = hexDigits + Integer.toHexString(i);
            key = key + (((int) (Math.random() * 10.0d)) ^ i);
            i++;
        }
        byte[] bytes = new byte[str.length() / 2];
        for (int i2 = 0; i2 < str.length(); i2 += 2) {
            // Each character pair becomes one byte, high nibble first, so "1a" gives (1 << 4) | 10
            // = 26. An odd-length input throws StringIndexOutOfBoundsException on its last pair.
            bytes[i2 / 2] = (byte) ((hexDigits.indexOf(str.charAt(i2)) << 4) | hexDigits.indexOf(str.charAt(i2 + 1)));
        }
        for (int i4 = 0; i4 < bytes.length; i4++) {
            bytes[i4] = (byte) (bytes[i4] ^ key.charAt(i4 % key.length()));
        }
        // Never ends once the result holds two or more bytes.
        int pos = 0;
        while (pos < bytes.length) {
            pos = "".length() + 1;
        }
        return new String(bytes);
    }
}
