/*
 * Rebuilds text by XOR and combines a literal with a ResourceConstants lookup, the same way as the
 * matching helpers in the chip package.
 */
package app.crypto;

import java.io.ByteArrayOutputStream;

import constants.ResourceConstants;

public class HexTextCodec {
    public static boolean enabled;

    /**
     * A char cast keeps the low 16 bits of each short XORed with key, and the method throws when
     * offset plus length exceeds the array.
     */
    public static String fromXorShorts(short[] shorts, int offset, int length, int key) {
        char chars[] = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (shorts[offset + i] ^ key);
        }

        return new String(chars);
    }

    public static int xorConstant() {
        return 0x1aba07 ^ ResourceConstants.lookup("\u06e4\u06e2\u06e1");
    }

    public static String decodeHexXor(String hexEncoded) {
        String hexDigits = "";
        String key = "";
        int i = 0;
        // The key digits are random, so the result differs between calls.
        while (i <= 0xE) {
            // Each key entry is i XOR a random digit from 0 to 9, written in decimal, so the key
            // is a string of ASCII digits whose length varies.
            hexDigits = hexDigits + Integer.toHexString(i);
            key = key + (i ^ (int) (10 * Math.random()));
            i++;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream(hexEncoded.length() / 2);
        for (int offset = 0; offset < hexEncoded.length(); offset += 2) {
            // Hex digits outside "0123456789abcde" give indexOf -1, and write keeps only the low
            // eight bits.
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
}
