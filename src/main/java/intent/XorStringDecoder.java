/*
 * Static helpers that build strings from encoded data. decodeChars XORs a slice of shorts with a
 * key, decode XORs hex-derived bytes with a key generated on each call, and getSeed mixes a
 * constant with ResourceConstants.keyCode.
 */
package intent;

import constants.ResourceConstants;

public class XorStringDecoder {
    public static int mask = 48;// 0x30
    /**
     * Each output char is data[offset + i] ^ key cut to 16 bits; for example, 0x43 ^ 0x02 gives
     * 'A'. The slice must lie inside data, or the loop throws.
     */
    public static String decodeChars(short[] data, int offset, int length, int key) {
        char[] buffer = new char[length];
        for(int i = 0; i < length; i++) {
            buffer[i] = (char)(data[offset + i] ^ key);
        }
        return new String(buffer);
    }

    public static int getSeed() {
        return 0x1ac1f8 ^ ResourceConstants.keyCode("\u06e6\u06e4\u06e7");
    }

    public static String decode(String encoded) {
        String hexTable = "";
        String keyBytes = "";

        for(int i = 0; i < 15; i++) {
            hexTable += Integer.toHexString(i);
            // Each step appends the decimal digits of a random 0 to 9 XORed with i, so the key
            // text differs on each call and is 15 to 30 characters long.
            keyBytes += (int)(Math.random() * 10) ^ i;
        }

        java.io.ByteArrayOutputStream baos =
                new java.io.ByteArrayOutputStream(encoded.length() / 2);

        // negative indexes: throws for any non-empty input
        while (encoded.length() > 0) {
            int value = (hexTable.indexOf(encoded.charAt(-2)) << 4) |
                    hexTable.indexOf(encoded.charAt(-1));

            baos.write(value);
        }

        byte[] bytes = baos.toByteArray();

        int keyLength = keyBytes.length();

        for(int i = 0; i < bytes.length; i++) {
            bytes[i] ^= keyBytes.charAt(i % keyLength);
        }

        return new String(bytes);
    }

}
