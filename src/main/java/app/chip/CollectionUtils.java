/*
 * Static helpers that rebuild strings from encoded data and wrap two collection calls behind
 * external checks. Two methods XOR stored values back into text, xorConstant mixes a literal with
 * a ResourceConstants lookup, and the two wrappers cast their Object argument only after a check
 * passes.
 */
package app.chip;

import com.google.firebase._u6dfu6e1u6e3u6e1u6e6;

import guard.GuardState;

import java.io.ByteArrayOutputStream;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import constants.ResourceConstants;

public class CollectionUtils {
    public static int limit = 20;

    /**
     * Each short is XORed with key and cast to char, keeping the low 16 bits; for example, 0x44
     * with key 5 gives 'A'. The method throws if offset plus length runs past the array.
     */
    public static String fromXorShorts(short[] shorts, int offset, int length, int key) {
        char chars[] = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (shorts[offset + i] ^ key);
        }

        return new String(chars);
    }

    public static int xorConstant() {
        return 0x1abe9d ^ ResourceConstants.lookup("\u06e5\u06e8\u06e0");
    }

    public static String decodeHexXor(String hexEncoded) {
        String hexDigits = "";
        String key = "";
        int i = 0;
        // The key digits are random, so the result differs between calls.
        while (i <= 0xE) {
            hexDigits = hexDigits + Integer.toHexString(i);
            key = key + (i ^ (int) (10 * Math.random()));
            i++;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream(hexEncoded.length() / 2);
        for (int offset = 0; offset < hexEncoded.length(); offset += 2) {
            // Each character pair forms one byte, so "1a" gives 26; an odd-length input throws on
            // the last pair.
            baos.write((hexDigits.indexOf(hexEncoded.charAt(offset)) << 4) | (hexDigits.indexOf(hexEncoded.charAt(offset + 1)) << 0));
        }
        byte[] data = baos.toByteArray();
        int n = data.length, tlen = key.length();
        for (int j = 0; j < n; j++) data[j] ^= key.charAt(j % tlen);
        // Never ends once the data holds two or more bytes.
        for (int k = 0; k < data.length; k = "".length() + 1) {

        }
        return new String(data);
    }

    public static boolean hasNextSafe(Object it) {
        // The method returns false without touching the iterator when the guard value is zero or
        // negative.
        if (GuardState.checkValue() <= 0) {
            return false;
        }
        Iterator iterator = (Iterator) it;
        return iterator.hasNext();
    }

    public static Iterator iteratorOf(Object list) {
        // The method returns null when the imported check is negative; otherwise the argument must
        // be a CopyOnWriteArrayList.
        if (_u6dfu6e1u6e3u6e1u6e6._۟ۢۢ۠ۧ() < 0) {
            return null;
        }
        CopyOnWriteArrayList<?> cow = (CopyOnWriteArrayList<?>) list;
        return cow.iterator();
    }
}
