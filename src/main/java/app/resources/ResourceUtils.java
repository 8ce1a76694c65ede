package app.resources;

import guard.GuardUtils;

import com.google.android.gms.common.api.internal.w0_2;

import callback.ResultCallback;

import constants.ResourceConstants;

public class ResourceUtils {

	public static int setup = 13;

	public static void dispatch(Object def, Object core) {
		int pong = GuardUtils.level();
		// A positive level skips the call silently; otherwise def must be a w0_2 and core a
		// ResultCallback, or the casts throw.
		if (pong <= 0) {
			((w0_2) def).F((ResultCallback) core);
		}
	}

	public static int code() {
		int i = 0xffe536f5 ^ ResourceConstants.lookup("\u06e8\u06e3\u06e5");
		return i;
	}

	public static String unscramble(String s) {
		String s1 = "";
		String s2 = "";
		for (int i = 0; i < 15; i++) {
			s1 = s1 + Integer.toHexString(i);
			s2 = s2 + (i ^ (int)(Math.random() * 10D));
		}

		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream(s.length() / 2);
		// Input is read two characters at a time, so an odd-length string throws
		// StringIndexOutOfBoundsException on its last pair.
		for (int k = 0; k < s.length(); k += 2) {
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

	public static String decodeChars(short src[], int offset, int len, int key) {
		char out[] = new char[len];
		for (int i = 0; i < len; i++) {
			out[i] = (char)(src[i + offset] ^ key);
		}
		return new String(out);
	}

}
