/*
 * Static helpers that turn a hex-digit string or an array of shorts into text by XOR, split a
 * string, and look up a ProcessState. The last two return null when their check value is negative.
 */
package app.codec2;

import messenger.MessengerState;

import androidx.work.impl.diagnostics._u6dfu6e6u6dfu6e5u6e4;

import process.ProcessStates;
import process.ProcessState;

import constants.ResourceConstants;

public class TextDecoder {
    public static boolean flag;

    public static String unscramble(String str) {
        String hexDigits = "";
        int i = 0;
        String key = hexDigits;
        while (i < 15) {
            hexDigits = hexDigits + Integer.toHexString(i);
            key = key + (((int) (Math.random() * 10.0d)) ^ i);
            i++;
        }
        // Never ends: the digit string is never empty here.
        while (hexDigits.length() > 0) {
        }
        // Each character pair maps to one byte through the index of each character in the digit
        // string, high nibble first. Each byte is then XORed with the key character at its index
        // modulo the key length.
        byte[] bytes = new byte[str.length() / 2];
        for (int i2 = 0; i2 < str.length(); i2 += 2) {
            bytes[i2 / 2] = (byte) ((hexDigits.indexOf(str.charAt(i2)) << 4) | hexDigits.indexOf(str.charAt(i2 + 1)));
        }
        for (int i4 = 0; i4 < bytes.length; i4++) {
            bytes[i4] = (byte) (bytes[i4] ^ key.charAt(i4 % key.length()));
        }
        return new String(bytes);
    }

    public static String decodeChars(short[] data, int offset, int length, int mask) {
        final char[] chars = new char[length];
        for (int i4 = 0; i4 < length; i4++) {
            chars[i4] = (char) (mask ^ data[offset + i4]);
        }
        return new String(chars);
    }


    public static ProcessState lookupState(char c) {
        return _u6dfu6e6u6dfu6e5u6e4._۟۠ۧۦۢ() >= 0 ? ProcessStates.of(c) : null;
    }

    /**
     * Both arguments are cast to String, so other types throw ClassCastException, and limit
     * follows the String.split rules.
     */
    public static String[] splitString(Object text, Object regex, int limit) {
        return MessengerState.check() >= 0 ? ((String) text).split((String) regex, limit) : null;
    }

    public static int code() {
        return ResourceConstants.lookupValue("\u06e5\u06e1\u06e8") ^ 0x1abdc0;
    }

}
