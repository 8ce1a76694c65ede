/*
 * Rebuilds text by XOR and wraps a string prefix test and a stream skip behind external checks.
 * Each wrapper casts its Object arguments only after its check passes and returns false or 0
 * otherwise.
 */
package app.theme;

import com.google.firebase._u6dfu6e1u6e3u6e1u6e6;

import intent.XorStringDecoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import constants.ResourceConstants;

public class TextCodec {
    public static boolean enabled;

    /**
     * Each short is XORed with key and narrowed to a 16-bit char, and the method throws if offset
     * plus length passes the array end.
     */
    public static String fromXorShorts(short[] shorts, int offset, int length, int key) {
        char chars[] = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (shorts[offset + i] ^ key);
        }

        return new String(chars);
    }

    public static boolean startsWithPrefix(Object t, Object p) {
        // The method returns false without casting when the seed is zero or negative; otherwise
        // both arguments must be Strings.
        if (XorStringDecoder.getSeed() <= 0) {
            return false;
        }
        return ((String) t).startsWith((String) p);
    }

    public static long skipBytes(Object iis, long n) throws IOException {
        // The method returns 0 without reading when the imported check is not positive.
        if (_u6dfu6e1u6e3u6e1u6e6._۟ۢۢ۠ۧ() <= 0) {
            return 0;
        }
        InputStream stream = (InputStream) iis;
        // InputStream.skip may skip fewer than n bytes, so callers get the actual count.
        return stream.skip(n);
    }

    public static String decodeHexXor(String hexEncoded) {
        String hexDigits = "";
        String key = "";
        int i = 0;
        // The key digits are random, so the result differs between calls.
        while (i <= 0xE) {
            hexDigits = hexDigits + Integer.toHexString(i);
            // The digit loop runs for i from 0 to 14, so the key is fifteen random decimal numbers
            // joined into ASCII digit characters.
            key = key + (i ^ (int) (10 * Math.random()));
            i++;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream(hexEncoded.length() / 2);
        // Reads at negative indexes, so any non-empty input fails here.
        while (hexEncoded.length() > 0) {
            baos.write((hexDigits.indexOf(hexEncoded.charAt(-2)) << 4) | (hexDigits.indexOf(hexEncoded.charAt(-1)) << 0));
        }
        byte[] data = baos.toByteArray();
        int n = data.length, tlen = key.length();
        // Key characters repeat cyclically, so byte j is XORed with key character j mod the key
        // length.
        for (int j = 0; j < n; j++) data[j] ^= key.charAt(j % tlen);
        return new String(data);
    }

    public static int xorConstant() {
        return 0x1aba2c ^ ResourceConstants.lookup("\u06e4\u06e2\u06e2");
    }
}
