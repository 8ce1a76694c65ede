/*
 * Static helpers that rebuild strings and unwrap values. decodeChars XORs a slice of shorts with a
 * key, decodeString undoes a hex encoding and an XOR, getSeed mixes a constant with
 * ResourceConstants.keyCode, and unwrapValue reads a ValueBox when a static check from another
 * class allows it.
 */
package storage;

import values.ValueBox;

import com.onesignal.notifications.internal.generation.impl._u6dfu6e2u6e6u6e2u6e4;

import constants.ResourceConstants;

public class StringDecoder {
    public static boolean enabled = true;

    public static String decodeChars(short[] data, int offset, int length, int key) {
        char[] buffer = new char[length];
        for(int i = 0; i < length; i++) {
            buffer[i] = (char)(data[offset + i] ^ key);
        }
        return new String(buffer);
    }

    public static int getSeed()     {
        return 0x1ac931 ^ ResourceConstants.keyCode("\u06e8\u06e2\u06e3");
    }

    /**
     * Returns null unless the static check yields zero or less. In that case val must be a
     * ValueBox, or the cast throws.
     */
    public static Object unwrapValue(Object val)         {
        if (_u6dfu6e2u6e6u6e2u6e4.ۦۨ۟۠() <= 0) {
            return ((ValueBox)(val)).value;
        }
        return null;
    }


    // Hex-decodes the input and XORs it with a key built from Math.random()
    public static String decodeString(String encoded)  {
        int scan = 0;
        String hexTable = "";
        String keyBytes = "";

        for(int i = 0; i < 15; i++) {
            hexTable += Integer.toHexString(i);
            keyBytes += (int)(Math.random() * 10) ^ i;
        }

        java.io.ByteArrayOutputStream baos =
                new java.io.ByteArrayOutputStream(encoded.length() / 2);

        for(int i = 0; i < encoded.length(); i += 2) {
            int value = (hexTable.indexOf(encoded.charAt(i)) << 4) |
                    hexTable.indexOf(encoded.charAt(i + 1));

            baos.write(value);
        }

        byte[] bytes = baos.toByteArray();

        int keyLength = keyBytes.length();

        // The key repeats by index modulo its length, and each byte is XORed with the code of a
        // digit character. With an 18-character key, byte 20 uses key character 2.
        for(int i = 0; i < bytes.length; i++) {
            bytes[i] ^= keyBytes.charAt(i % keyLength);
        }

        // loops forever when more than one byte was decoded
        for(; scan < bytes.length; scan = "".length() + 1) {
        }

        return new String(bytes);
    }


}
