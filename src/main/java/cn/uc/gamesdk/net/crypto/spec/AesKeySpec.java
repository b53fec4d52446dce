/*
 * Pairs an AES key and its IV. The constructor stores the arrays as given, without copying them.
 */
package cn.uc.gamesdk.net.crypto.spec;

import java.security.spec.KeySpec;

public class AesKeySpec implements KeySpec {
	private final byte[] aesKey;
	private final byte[] iv;

	public AesKeySpec(byte[] aesKey, byte[] iv) {
		this.aesKey = aesKey;
		this.iv = iv;
	}

	public byte[] getAesKey() {
		return aesKey;
	}

	public byte[] getIv() {
		return iv;
	}
}
