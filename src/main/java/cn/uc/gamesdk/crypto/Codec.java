package cn.uc.gamesdk.crypto;

import cn.uc.gamesdk.net.crypto.spec.AesKeySpec;

import java.security.SecureRandom;

public class Codec {
	private final SecureRandom random = new SecureRandom();

	/** A fresh random 128-bit AES key and IV. */
	public AesKeySpec newKeySpec() {
		byte[] key = new byte[16];
		byte[] iv = new byte[16];
		random.nextBytes(key);
		random.nextBytes(iv);
		return new AesKeySpec(key, iv);
	}
}
