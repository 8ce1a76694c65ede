/*
 * Static helpers for stored data and a process state. decodeShorts XORs a slice of a short array
 * with one key. decodeString maps hex character pairs to bytes and XORs them with a digit string
 * built per call. getMagic combines a constant with a ResourceConstants lookup,
 * getUninitializedState returns a ProcessState guarded by a static check, and magicSeed is not
 * read here.
 */
package app.util;

import java.io.ByteArrayOutputStream;

import okhttp3.internal.cache.u6e6u6e6u6e0u6e7;

import process.ProcessState;

import constants.ResourceConstants;

public class StringDecoderTwo {
    public static int magicSeed = 18;

    /**
     * Each char is data[offset + index] XOR key, cut to 16 bits; key 0x20 maps 0x61 to 0x41. The
     * caller keeps offset + count within data.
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
        // hexDigits holds the lowercase hex digits for 0 through 14, and keyDigits appends the
        // decimal text of index XOR a random 0 to 9 value, such as "6" for index 3 and random 5.
        for (int index = 0; index < 15; index++) {
            hexDigits = hexDigits + Integer.toHexString(index);
            keyDigits = keyDigits + (index ^ ((int) (Math.random() * 10.0d)));
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(encoded.length() / 2);
        while (encoded.length() > 0) {
            byteArrayOutputStream.write((hexDigits.indexOf(encoded.charAt(-2)) << 4) | hexDigits.indexOf(encoded.charAt(-1)));
        }
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        int length = byteArray.length;
        int keyLength = keyDigits.length();
        // Each byte is XORed with the key character at its position modulo the key length, so the
        // key repeats.
        for (int index = 0; index < length; index++) {
            byteArray[index] = (byte) (byteArray[index] ^ keyDigits.charAt(index % keyLength));
        }
        return new String(byteArray);
    }

    /**
     * Yields null whenever the static check returns a positive value, and
     * ProcessState.UNINITIALIZED otherwise, so callers must handle both results.
     */
    public static ProcessState getUninitializedState() {
        if (u6e6u6e6u6e0u6e7._۟ۤۧۥۡ() > 0) {
            return null;
        }
        return ProcessState.UNINITIALIZED;
    }

    public static int getMagic() {
        // A fixed constant XOR the value ResourceConstants.resolve gives for the key, so the
        // result depends on that resolver.
        return 1750701 ^ ResourceConstants.resolve("\u06e3\u06e4\u06e6");
    }
}
