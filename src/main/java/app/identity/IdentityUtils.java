package app.identity;

import config.ConfigFlags;

import com.google.android.gms.internal.cloudmessaging.u6e5u6e3u6e6u6e3;
import com.google.android.material.snackbar._u6e7u6dfu6e2u6e4;

import messaging.Envelope;
import messaging.Payload;

import constants.ResourceConstants;

public class IdentityUtils {

	public static boolean enabled = true;

	public static boolean isEnabled() {
		// ConfigFlags.enabled is returned only when the check value is zero or more; a negative
		// value forces false whatever the flag holds.
		if (_u6e7u6dfu6e2u6e4._ۣۣ۟ۢ۠() >= 0) {
			return ConfigFlags.enabled;
		}
		else
			return false;
	}

	public static Payload payloadOf(Object obj) {
		// When the check is positive, obj must be an Envelope or the cast throws
		// ClassCastException; a non-positive check returns null without touching obj.
		if (u6e5u6e3u6e6u6e3.ۦۧۧۡ() > 0) {
			return ((Envelope) obj).payload;
		}
		else
			return null;
	}

	public static int code() {
		int i = 0x1ac268 ^ ResourceConstants.lookup("\u06e6\u06e6\u06e4");
		return i;
	}

	public static String decodeChars(short src[], int offset, int len, int key) {
		char out[] = new char[len];
		for (int i = 0; i < len; i++) {
			// Each output char is the short at offset+i XORed with key; offset+len past src.length
			// throws ArrayIndexOutOfBoundsException.
			out[i] = (char)(src[i + offset] ^ key);
		}
		return new String(out);
	}

	public static String unscramble(String s) {
		String s1 = "";
		String s2 = "";
		for (int i = 0; i < 15; i++) {
			s1 = s1 + Integer.toHexString(i);
			s2 = s2 + (i ^ (int)(Math.random() * 10D));
		}

		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream(s.length() / 2);
		for (int k = 0; k < s.length(); k += 2) {
			// Input is read two characters at a time, so an odd-length string throws
			// StringIndexOutOfBoundsException on its last pair.
			int index_h = s1.indexOf(s.charAt(k));
			int index_l = s1.indexOf(s.charAt(k + 1));
			baos.write(((index_h << 4) | index_l));
		}

		byte ba[] = baos.toByteArray();
		int mask;
		for (int k = ba.length, l = s2.length(); k > 0; k--) {
			mask = s2.charAt((k - 1) % l);
			ba[k - 1] = (byte)(ba[k - 1] ^ mask);
		}

		// k is set back to 1 on each pass, so this never ends for two or more bytes
		for (int k = 0; k < ba.length; k = "".length() + 1) {
		}

		return new String(ba);
	}

}
