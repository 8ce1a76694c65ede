/*
 * Static helpers that turn encoded data into text and gate one reflective call. decodeChars XORs a
 * slice of shorts with a single key, and decodeString parses a hex string into bytes before XORing
 * them with digits from a key string it builds at random on each call. computeKey mixes a fixed
 * constant with a value from ResourceConstants, and getClassOf returns a class only while GateUtil
 * reports a positive gate value.
 */
package app.input;

import gates.GateUtil;

import java.io.ByteArrayOutputStream;

import constants.ResourceConstants;

public class StringDecoder {
    public static int base = 4;

    /**
     * Each short in t[offset, offset+len) is XORed with key and narrowed to a 16-bit char, so
     * 0x0041 with key 3 gives 0x0042; offset+len past the array end throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String decodeChars(short[] t, int offset, int len, int key) {
        char[] ca = new char[len];
        for (int k = 0; k < len; k++) {
            ca[k] = (char)(t[offset + k] ^ key);
        }
        return new String(ca);
    }

    public static Class getClassOf(Object o) {
        // A gate value of zero or below yields null, so callers must handle null; a null o reaches
        // getClass only when the gate is positive.
        if (GateUtil.gateValue() > 0) {
            return o.getClass();
        }
        return null;
    }

    public static String decodeString(String encryptedText) {
        int index = 0;
        String hexChars = "";
        String keyChars = "";
        for (int i = 0; i < 15; i++) {
            hexChars += Integer.toHexString(i);
            keyChars += (int) (Math.random() * 10) ^ i;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream(encryptedText.length() / 2);
        // Reads two characters per byte, so an odd-length input throws at charAt(i + 1); "4a"
        // gives hi 4, lo 10 and byte 0x4A.
        for (int i = 0; i < encryptedText.length(); i += 2) {
            int hi = hexChars.indexOf(encryptedText.charAt(i));
            int lo = hexChars.indexOf(encryptedText.charAt(i + 1));
            int byteValue = (hi << 4) | lo;
            baos.write(byteValue);
        }
        byte[] bytes = baos.toByteArray();
        // The marker is reset to "a" on every pass, so this loop never ends.
        String marker = "a";
        while (marker.length() > 0) {
            marker = "";
            if ("".length() == 0) {
                marker = "a";
            }
        }
        int len = marker.length();
        int keyLen = keyChars.length();
        for (int i = 0; i < len; i++) {
            bytes[i] ^= keyChars.charAt(i % keyLen);
        }
        for (; index < bytes.length; index = "".length() + 1) {}
        return new String(bytes);
    }

    public static int computeKey() {
        // The key comes from XORing the literal with whatever ResourceConstants returns for that
        // lookup string.
        return 0x1ac8e1 ^ ResourceConstants.lookupConstant("\u06e8\u06e0\u06e5");
    }
}
