/*
 * Encrypts and decrypts bytes with AES in CBC mode with PKCS5 padding. Both directions go through
 * run, so decrypt needs the same key and IV that encrypt used.
 */
package cn.uc.gamesdk.crypto;

import cn.uc.gamesdk.net.crypto.spec.AesKeySpec;

import java.security.spec.KeySpec;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {
	public byte[] encrypt(byte[] data, KeySpec keySpec) throws Exception {
		return run(Cipher.ENCRYPT_MODE, data, keySpec);
	}

	public byte[] decrypt(byte[] data, KeySpec keySpec) throws Exception {
		return run(Cipher.DECRYPT_MODE, data, keySpec);
	}

	private byte[] run(int mode, byte[] data, KeySpec keySpec) throws Exception {
		// Any other KeySpec fails this cast with a ClassCastException.
		AesKeySpec spec = (AesKeySpec) keySpec;
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(mode, new SecretKeySpec(spec.getAesKey(), "AES"), new IvParameterSpec(spec.getIv()));
		return cipher.doFinal(data);
	}
}
