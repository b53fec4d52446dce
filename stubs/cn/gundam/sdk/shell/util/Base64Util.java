/*
 * Stands in for the game SDK shell's Base64 helper, on the JDK's codec.
 */
package cn.gundam.sdk.shell.util;

import java.util.Base64;

public class Base64Util {
	public static byte[] decode(String text) {
		return Base64.getMimeDecoder().decode(text);
	}

	public static byte[] decodeBytes(byte[] data) {
		return Base64.getMimeDecoder().decode(data);
	}

	public static String encodeToString(byte[] data) {
		return Base64.getEncoder().encodeToString(data);
	}
}
