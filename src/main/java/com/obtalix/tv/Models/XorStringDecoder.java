/*
 * String helpers plus two counter-gated calls and a constant mix. decode turns a hex-digit string
 * into bytes and XORs them with a random digit key. decodeChars XORs a slice of a short array with
 * one mask. applyCallback and checkValueBox act on their arguments only when their counter is
 * negative.
 */
package com.obtalix.tv.Models;

import state.ValueBox;

import latch.LatchCounter;

import com.google.android.gms.common.api.internal.b_2;
import com.google.android.gms.common.api.internal.c_2;

import java.io.ByteArrayOutputStream;

import gate.GateCounter;

import constants.ResourceConstants;

public class XorStringDecoder {
    /**
     * Public and static, so any caller can read or change it.
     */
    public static int seed = -86;

    public static String decode(String input) {
        String characters = "";
        String key = "";

        // The hex set becomes the 15 characters 0 through e, and the key gets 15 random numbers as
        // decimal text.
        for (int i = 0; i < 15; i++) {
            characters += Integer.toHexString(i);
            key += i ^ (int) (Math.random() * 10);
        }

        // Never exits: characters always holds 15 digits here
        while (characters.length() > 0) {
        }

        ByteArrayOutputStream buffer = new ByteArrayOutputStream(input.length() / 2);

        for (int i = 0; i < input.length(); i += 2) {
            // Each pair of characters gives one byte as high nibble times 16 plus low nibble.
            buffer.write((characters.indexOf(input.charAt(i)) << 4) | characters.indexOf(input.charAt(i + 1)));
        }

        byte[] data = buffer.toByteArray();

        for (int i = 0, keyLen = key.length(), dataLen = data.length; i < dataLen; ++i) {
            // Each byte is XORed with the character code of a key digit, cycling through the key;
            // for example 65 ^ '3' (51) = 114.
            data[i] ^= key.charAt(i % keyLen);
        }

        return new String(data);
    }

    public static String decodeChars(short[] chars, int start, int length, int xor) {
        char[] decoded = new char[length];
        for (int i = 0; i < length; i++) {
            decoded[i] = (char) (chars[start + i] ^ xor);
        }
        return new String(decoded);
    }

    /**
     * The casts happen only inside the guard, so wrong argument types go unnoticed while
     * LatchCounter.current() is zero or positive.
     */
    public static void applyCallback(Object o, Object callback) {
        if (LatchCounter.current() < 0) {
            ((c_2) o).a((b_2) callback);
        }
    }

    public static void checkValueBox(Object o) {
        // update() runs only when GateCounter.current() is negative; otherwise the call does
        // nothing.
        if (GateCounter.current() < 0) {
            ((ValueBox) o).update();
        }
    }

    public static int offset() {
        return 0xdc24 ^ ResourceConstants.lookup("\u06e3\u06e8");
    }
}
