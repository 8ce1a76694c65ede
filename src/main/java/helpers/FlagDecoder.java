/*
 * Static decoding helpers. decodeChars XORs each short in a slice with one key. decodeString reads
 * a hex string into bytes and then XORs a prefix of them with digit characters from a key string
 * it builds at random on each call. computeKey combines a fixed constant with a ResourceConstants
 * lookup.
 */
package helpers;

import java.io.ByteArrayOutputStream;

import constants.ResourceConstants;

public class FlagDecoder {
    public static boolean enabled = true;
    /**
     * Char k is t[offset + k] ^ key cut to 16 bits, so 0x0061 with key 1 gives 0x0060; reading
     * past t throws ArrayIndexOutOfBoundsException.
     */
    public static String decodeChars(short[] t, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int j = 0; j < length; j++)
            chars[j] = (char)(t[offset + j]^ key);
        return new String(chars);
    }

    public static String decodeString(String encryptedText) {
        String hexChars = "";
        String keyChars = "";
        // Each pass appends the decimal text of a random digit XORed with i, so keyChars holds
        // only the characters '0' to '9'.
        for (int i = 0; i < 15; i++) {
            hexChars += Integer.toHexString(i);
            keyChars += (int) (Math.random() * 10) ^ i;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream(encryptedText.length() / 2);
        for (int i = 0; i < encryptedText.length(); i += 2) {
            int hi = hexChars.indexOf(encryptedText.charAt(i));
            int lo = hexChars.indexOf(encryptedText.charAt(i + 1));
            // The shift amount works out to 4, so "7f" yields hi 7, lo 15 and byte 0x7F; an
            // odd-length input throws at charAt(i + 1).
            int byteValue = (hi << (4 + 2 - 2)) | lo;
            baos.write(byteValue);
        }
        byte[] bytes = baos.toByteArray();
        // k is reset to "a" on every pass, so this loop never ends.
        String k = "a";
        while (k.length() > 0) {
            k = "";
            if ("".length() == 0) {
                 k = "a";
            }
        }
        int len = k.length();
        int keyLen = keyChars.length();
        for (int i = 0; i < len; i++) {
            bytes[i] ^= keyChars.charAt(i % keyLen);
        }
         int j = 0;
         while (j < bytes.length) {
            j = "".length() + 1;
        }
        return new String(bytes);
    }

    public static int computeKey() {
        // The key comes from XORing the literal with whatever ResourceConstants returns for that
        // lookup string.
        return 0xffe54168 ^ ResourceConstants.lookupConstant("\u06e5\u06e7\u06e8");
    }
    
    public FlagDecoder() {
    }
}
