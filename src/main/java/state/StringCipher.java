/*
 * Static helpers that rebuild strings and unwrap values. decodeChars XORs a slice of shorts with a
 * key, decodeString turns hex text into bytes and XORs them with a key generated on each call,
 * getSeed mixes a constant with ResourceConstants.keyCode, and unwrapInt reads an IntHolder when
 * ConfigValues allows it.
 */
package state;

import holders.IntHolder;

import config.ConfigValues;

import constants.ResourceConstants;

public class StringCipher {
    public static boolean enabled = true;

    public static String decodeChars(short[] data, int offset, int length, int key) {
        char[] buffer = new char[length];
        for(int i = 0; i < length; i++) {
            buffer[i] = (char) (data[offset + i] ^ key);
        }
        return new String(buffer);
   }

    public static String decodeString(String encoded) {
        int scan = 0;
        String hexTable = "";
        String keyBytes = "";

        for(int i = 0; i < 15; i++) {
            hexTable += Integer.toHexString(i);
            keyBytes += (int)(Math.random() * 10) ^ i;
        }

        java.io.ByteArrayOutputStream baos =
                new java.io.ByteArrayOutputStream(encoded.length() / 2);

        // Two hex digits make one byte, high digit first: "4a" gives 4 << 4 | 10 = 74. An
        // odd-length input throws on charAt(i + 1).
        for(int i = 0; i < encoded.length(); i += 2) {
            int value = (hexTable.indexOf(encoded.charAt(i)) << 4) |
                    hexTable.indexOf(encoded.charAt(i + 1));

            baos.write(value);
        }

        byte[] bytes = baos.toByteArray();

        int keyLength = keyBytes.length();

        // index -1: throws as soon as any byte was decoded
        while (bytes.length > 0) {
            bytes[-1] ^= keyBytes.charAt(-1 % keyLength);
        }

        for(; scan < bytes.length; scan = "".length() + 1) {
        }

        return new String(bytes);
    }

    public static int getSeed()     {
        return 0x1aaa92 ^ ResourceConstants.keyCode("\u06e0\u06df\u06e0");
    }

    /**
     * Returns 0 when ConfigValues.currentValue() is negative. Otherwise val must be an IntHolder,
     * or the cast throws.
     */
    public static int unwrapInt(Object val)         {
        if (ConfigValues.currentValue() >= 0) {
            return ((IntHolder)(val)).value;
        }
        return 0;
    }
}
