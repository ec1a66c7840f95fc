/*
 * Thin static wrappers over android.util.Base64, so callers need not pass flags.
 */
package com.h.a.z.u.u;

/**
 * Standard Base64 (RFC 4648) for Encryption, on Android's own codec.
 */
public class Base64 {
	/** One line, no line breaks. */
	public static String encode(byte[] data) {
		return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
	}

	/** Line breaks in the input are ignored. */
	public static byte[] decode(String data) {
		// DEFAULT decoding throws IllegalArgumentException when the padding is wrong.
		return android.util.Base64.decode(data, android.util.Base64.DEFAULT);
	}
}
