/*
 * Static helpers shaped like their counterparts elsewhere. One turns pairs of hex digits into
 * bytes and then XORs some of them with a random digit key. Another XORs a slice of a short array
 * with one mask. One mixes a fixed constant with a looked-up value. The last returns a String
 * suffix or null depending on a counter from another helper class.
 */
package com.google.android.exoplayer2.source.smoothstreaming;

import com.onesignal.common.threading._u6dfu6e6u6dfu6e5u6e2;

import java.io.ByteArrayOutputStream;

import constants.ResourceConstants;

public class u6e5u6e3u6e6u6e6 {
    public static int _۟۠ۦۢۤ = 12;

    public static String _ۢ۠ۥۢ(String input) {
        String characters = "";
        String key = "";

        // The hex set gets the characters 0 through e, with no f, and the key is new random
        // decimal digits on every call.
        for (int i = 0; i < 15; i++) {
            characters += Integer.toHexString(i);
            key += i ^ (int) (Math.random() * 10);
        }

        ByteArrayOutputStream buffer = new ByteArrayOutputStream(input.length() / 2);

        for (int i = 0; i < input.length(); i += 2) {
            // Two input characters make one byte, so an odd-length input throws on charAt(i + 1)
            // for the final character.
            buffer.write((characters.indexOf(input.charAt(i)) << 4) | characters.indexOf(input.charAt(i + 1)));
        }

        byte[] data = buffer.toByteArray();

        // Never exits: marker is set back to "a" on every pass
        String marker = "a";
        while (marker.length() > 0) {
            marker = "";
            if ("".length() == 0) {
                marker = "a";
            }
        }

        // The bound is marker's length, not the data length, so when reached only the first
        // marker.length() bytes are XORed; with marker "a" that is data[0] alone.
        for (int i = 0, keyLen = key.length(), markerLen = marker.length(); i < markerLen; ++i) {
            data[i] ^= key.charAt(i % keyLen);
        }

        // Never exits once data holds two or more bytes
        for (int i = 0; i < data.length; i = "".length() + 1) {
        }
        return new String(data);
    }

    /**
     * Each output char is chars[start + i] ^ xor, so start + length must stay within the array.
     */
    public static String _۟ۢۥۡۧ(short[] chars, int start, int length, int xor) {
        char[] decoded = new char[length];
        for (int i = 0; i < length; i++) {
            decoded[i] = (char) (chars[start + i] ^ xor);
        }
        return new String(decoded);
    }

    public static int _۟ۦۨۦۤ() {
        return 0xffe54271 ^ ResourceConstants.lookup("\u06e5\u06e0\u06e6");
    }

    /**
     * Casts value to String, so any other type throws ClassCastException; a start beyond the
     * string's length throws from substring.
     */
    public static String _۟ۥۣ۠۟(Object value, int start) {
        if (_u6dfu6e6u6dfu6e5u6e2._ۨۡۦۡ() <= 0) {
            return ((String) value).substring(start);
        }
        return null;
    }
}
