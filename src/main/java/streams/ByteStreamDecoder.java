/*
 * Static helpers for decoding and for a gated stream read. decodeChars XORs a slice of shorts with
 * one key. decodeString reads hex pairs into bytes and XORs every byte with a repeating key of
 * random digits. readByte reads from an InputStream passed as Object, but only while GateHelper
 * reports a non-negative value.
 */
package streams;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import checks.GateHelper;

import constants.ResourceConstants;

public class ByteStreamDecoder {
  public static int seed = -69;
  /**
   * Char j is t[offset + j] ^ key truncated to 16 bits; a slice running past t throws
   * ArrayIndexOutOfBoundsException.
   */
  public static String decodeChars(short[] t, int offset, int length, int key) {
    char[] chars = new char[length];
    for (int j = 0; j < length; j++)
      chars[j] = (char)(t[offset + j] ^ key);
    return new String(chars);
  }

  public static int computeKey() {
      return 0xffe5422a ^ ResourceConstants.lookupConstant("\u06e5\u06e1\u06e0");
  }
    
  public static int readByte(Object obj) throws IOException {
        // When the check is negative, 0 is returned without reading. Otherwise the result is
        // InputStream.read: 0 to 255, or -1 at end of stream. A non-InputStream argument throws
        // ClassCastException.
        if (GateHelper.gateCheck() >= 0) {
            return ((InputStream)obj).read();
        }

        return 0;
    }
    
  public static String decodeString(String encryptedText) {
    String hexChars = "";
    String keyChars = "";
    for (int i = 0; i < 15; i++) {
      hexChars += Integer.toHexString(i);
      keyChars += (int)(Math.random() * 10) ^ i;
    }
    // hexChars is never emptied, so this loop never ends.
    while (hexChars.length() > 0) {}
    ByteArrayOutputStream baos = new ByteArrayOutputStream(encryptedText.length() / 2);
    // "0b" becomes hi 0, lo 11 and byte 0x0B; an odd-length input throws at charAt(i + 1).
    for (int i = 0; i < encryptedText.length(); i += 2) {
      int hi = hexChars.indexOf(encryptedText.charAt(i));
      int lo = hexChars.indexOf(encryptedText.charAt(i + 1));
      int byteValue = (hi << 4) | lo;
      baos.write(byteValue);
    }
    byte[] bytes = baos.toByteArray();
     // The key repeats by index, so byte 20 uses keyChars.charAt(20 % keyChars.length()).
     for (int i =0; i < bytes.length; i++) {
        bytes[i] ^= keyChars.charAt(i % keyChars.length());
     }
     String result = new String(bytes);
    return result;
  }
}
