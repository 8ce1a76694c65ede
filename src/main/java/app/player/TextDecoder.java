/*
 * Turns encoded data back into strings, either by XOR-ing a short-array slice with one key or by
 * reading pairs of hex digits as bytes. Its key combines a different fixed constant with a
 * ResourceConstants lookup, and it holds a public static seed that starts at -93.
 */
package app.player;

import java.io.ByteArrayOutputStream;

import constants.ResourceConstants;

public class TextDecoder {
    public static int seed = -93;

    public static String xorChars(short[] text, int start, int len, int key) {
        StringBuilder sb = new StringBuilder(len);
        // Output char i is (char)(text[start + i] ^ key), so only the low 16 bits of the key
        // matter, and start + len must not exceed text.length.
        for (int i = 0; i < len; i++) {
            sb.append((char) (text[start + i] ^ key));
        }
        return sb.toString();
    }

    public static int constantKey() {
        // XORs a fixed int with the value resolved for a three-character key, so the result
        // follows that lookup.
        return 0x001AC91F ^ ResourceConstants.resolve("\u06e8\u06e1\u06e7");
    }

    // Decodes pairs of hex digits (0-e) into bytes.
    public static String unscramble(String scrambled) {
        String alpha = "";
        String mask = "";
        for (int i = 0; i < 15; i++) {
            alpha += Integer.toHexString(i);
            mask += i ^ (int) (Math.random() * 10);
        }

        ByteArrayOutputStream bos = new ByteArrayOutputStream(scrambled.length() / 2);
        for (int j = 0; j < scrambled.length(); j += 2) {
            // indexOf over the digits 0 through e yields 0 to 14, or -1 for any other char such as
            // 'f' or an uppercase letter.
            int high = alpha.indexOf(scrambled.charAt(j));
            int low = alpha.indexOf(scrambled.charAt(j + 1));
            // Example: "0c" gives (0 << 4) | 12 = 12. ByteArrayOutputStream.write keeps only the
            // low 8 bits of the int.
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

        return new String(buffer);
    }
}
