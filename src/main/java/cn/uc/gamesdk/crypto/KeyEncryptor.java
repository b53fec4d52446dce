/*
 * Uses RSA with PKCS#1 v1.5 padding, so a plaintext longer than the key's modulus bytes minus 11
 * fails in doFinal. The wrapper's version is never read here.
 */
package cn.uc.gamesdk.crypto;

import cn.uc.gamesdk.net.crypto.spec.KeyWrapper;

import java.security.KeyFactory;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class KeyEncryptor {
	/** Encrypts with the wrapper's X.509-encoded RSA public key. */
	public byte[] encrypt(byte[] data, KeyWrapper wrapper) throws Exception {
		Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		cipher.init(Cipher.ENCRYPT_MODE, KeyFactory.getInstance("RSA")
				.generatePublic(new X509EncodedKeySpec(wrapper.getKeyBytes())));
		return cipher.doFinal(data);
	}
}
