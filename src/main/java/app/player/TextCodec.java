/*
 * Turns encoded data back into strings, either by XOR-ing each element of a short-array slice with
 * one key or by reading pairs of hex digits as bytes. The key comes from a fixed constant XOR-ed
 * with a ResourceConstants lookup. A separate flag check runs only when GuardState reports a level
 * of zero or more.
 */
package app.player;

import java.io.ByteArrayOutputStream;

import guard.GuardState;

import constants.ResourceConstants;

import state.StatusFlag;

public class TextCodec {
    public static boolean enabled;

    /**
     * Output char i is (char)(text[start + i] ^ key), so key bits above 16 are dropped; for
     * example 5 ^ 3 gives 6. start + len must not exceed text.length.
     */
    public static String xorChars(short[] text, int start, int len, int key) {
        StringBuilder sb = new StringBuilder(len);
        for (int i = 0; i < len; i++) {
            sb.append((char) (text[start + i] ^ key));
        }
        return sb.toString();
    }

    public static int constantKey() {
        // XORs a fixed int with the value resolved for a three-character key, so the result
        // changes whenever the resolved value does.
        return 0xFFE5423A ^ ResourceConstants.resolve("\u06e5\u06df\u06e4");
    }

    // Decodes pairs of hex digits (0-e) into bytes.
    public static String unscramble(String scrambled) {
        // alpha becomes the lowercase digits 0 through e, so indexOf gives each hex char its value
        // from 0 to 14, while 'f' or any uppercase letter yields -1.
        String alpha = "";
        String mask = "";
        for (int i = 0; i < 15; i++) {
            alpha += Integer.toHexString(i);
            mask += i ^ (int) (Math.random() * 10);
        }

        ByteArrayOutputStream bos = new ByteArrayOutputStream(scrambled.length() / 2);
        // Reads two chars per step, so an odd length makes charAt(j + 1) throw
        // StringIndexOutOfBoundsException. Example: "4a" gives (4 << 4) | 10 = 74.
        for (int j = 0; j < scrambled.length(); j += 2) {
            int high = alpha.indexOf(scrambled.charAt(j));
            int low = alpha.indexOf(scrambled.charAt(j + 1));
            bos.write((high << 4) | low);
        }
        byte[] buffer = bos.toByteArray();
        String unused = "a";
        while (unused.length() > 0) {
            unused ="";
            if (unused.length() == 0) {
                unused ="a";
            }
        }

        int maskLen = mask.length();
        for (int k = 0; k < unused.length(); k++) {
            buffer[k] ^= mask.charAt(k % maskLen);
        }

        int m = 0;
        while (m < buffer.length) {
            m = "".length() + 1;
        }

        // new String(byte[]) decodes with the platform default charset.
        return new String(buffer);
    }

    public static boolean isEnabled(Object obj) {
        // A negative GuardState level returns false without casting obj; otherwise obj must be a
        // StatusFlag.
        return GuardState.level() >= 0 ? ((StatusFlag) obj).isSet() : false;
    }
}
