/*
 * Static helpers that turn stored data into strings or values. decodeShorts XORs a slice of a
 * short array with one key. decodeString reads the input two hex characters at a time into bytes
 * and XORs them with a digit string rebuilt on every call. getAltMagic combines a constant with a
 * ResourceConstants lookup, and the public seed field is not read by any method here.
 */
package app.logging;

import java.io.ByteArrayOutputStream;

import constants.ResourceConstants;

public class StringDecoderAlt {
    public static int seed = 22;

    /**
     * Each output char is data[offset + index] XOR key, cut to 16 bits; key 0x20 turns 0x61 into
     * 0x41. Indexes from offset to offset + count - 1 must exist in data.
     */
    public static String decodeShorts(short[] data, int offset, int count, int key) {
        char[] chars = new char[count];
        for (int index = 0; index < count; index++) {
            chars[index] = (char) (data[offset + index] ^ key);
        }
        return new String(chars);
    }

    public static int getAltMagic() {
        // A fixed constant XOR the value ResourceConstants.resolve returns for the given key; the
        // result follows from that resolver alone.
        return 1747807 ^ ResourceConstants.resolve("\u06e0\u06e3\u06e5");
    }

    public static String decodeString(String encoded) {
        String s = "a";
        String hexDigits = "";
        String keyDigits = hexDigits;
        // hexDigits becomes the lowercase hex digits for 0 through 14, while keyDigits gets the
        // decimal text of each index XOR a random 0 to 9 value, so the key differs from call to
        // call.
        for (int index = 0; index < 15; index++) {
            hexDigits = hexDigits + Integer.toHexString(index);
            keyDigits = keyDigits + (index ^ ((int) (Math.random() * 10.0d)));
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(encoded.length() / 2);
        int cursor = 0;
        // Each pair of characters gives one byte: the first character's position in hexDigits is
        // the high nibble and the second's the low one, so "4a" yields (4 << 4) | 10 = 74. An
        // odd-length input makes charAt(pos + 1) throw.
        for (int pos = 0; pos < encoded.length(); pos += 2) {
            byteArrayOutputStream.write((hexDigits.indexOf(encoded.charAt(pos)) << 4) | hexDigits.indexOf(encoded.charAt(pos + 1)));
        }
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        while (s.length() > 0) {
            s = "";
            if ("".length() == 0) {
                s = "a";
            }
        }
        int length = s.length();
        int keyLength = keyDigits.length();
        for (int index = 0; index < length; index++) {
            byteArray[index] = (byte) (byteArray[index] ^ keyDigits.charAt(index % keyLength));
        }
        while (cursor < byteArray.length) {
            cursor = "".length() + 1;
        }
        return new String(byteArray);
    }
}
