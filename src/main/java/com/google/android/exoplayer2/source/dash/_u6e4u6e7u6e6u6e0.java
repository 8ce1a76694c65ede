/*
 * Static helpers that rebuild strings from encoded data and return values chosen by external
 * counters and constants. One method parses a string of hex digits into bytes and XORs them with a
 * digit key drawn at random on each call. Another XORs a slice of a short array with a single
 * mask. The rest return the main Looper or null depending on a counter, or mix a fixed constant
 * with a looked-up value.
 */
package com.google.android.exoplayer2.source.dash;

import android.os.Looper;

import java.io.ByteArrayOutputStream;

import pulse.PulseCounter;

import constants.ResourceConstants;

public class _u6e4u6e7u6e6u6e0 {
    public static int _ۣۨۢۦ = -85;

    public static String _۟ۦۤۧۦ(String input) {
        String characters = "";
        String key = "";

        for (int i = 0; i < 15; i++) {
            characters += Integer.toHexString(i);
            // Each step appends the decimal text of i XOR a random 0–9, so the key holds 15 to
            // about 30 digit characters and differs per call.
            key += i ^ (int) (Math.random() * 10);
        }

        ByteArrayOutputStream buffer = new ByteArrayOutputStream(input.length() / 2);

        for (int i = 0; i < input.length(); i += 2) {
            // characters holds only the lowercase digits 0 through e, so the pair "1a" gives 1<<4
            // | 10 = 26, and any other character gives index -1.
            buffer.write((characters.indexOf(input.charAt(i)) << 4) | characters.indexOf(input.charAt(i + 1)));
        }

        byte[] data = buffer.toByteArray();

        for (int i = 0, dataLen = data.length, keyLen = key.length(); i < dataLen; i++) {
            data[i] ^= key.charAt(i % keyLen);
        }

        // Never exits once data holds two or more bytes
        for (int i = 0; i < data.length; i = "".length() + 1) {
        }
        return new String(data);
    }

    /**
     * Returns the main Looper only while PulseCounter.current() is zero or negative, and null
     * otherwise.
     */
    public static Looper _ۡ۠ۥ۟() {
        if (PulseCounter.current() <= 0) {
            return Looper.getMainLooper();
        }
        return null;
    }

    public static int _۟ۧۧۡۢ() {
        return 0xffe5583c ^ ResourceConstants.lookup("\u06df\u06e4\u06e6");
    }

    /**
     * Needs start + length <= chars.length, or the array access throws; for example 100 ^ 5 = 97
     * gives 'a'.
     */
    public static String _۟ۡۨۦۨ(short[] chars, int start, int length, int xor) {
        char[] decoded = new char[length];
        for (int i = 0; i < length; i++) {
            decoded[i] = (char) (chars[start + i] ^ xor);
        }
        return new String(decoded);
    }
}
