/*
 * Encrypt and decrypt bytes under a KeySpec that the caller supplies.
 */
package cn.uc.gamesdk.crypto;

import java.security.spec.KeySpec;

public interface SecurityScheme {
	byte[] encrypt(byte[] data, KeySpec keySpec) throws Exception;

	byte[] decrypt(byte[] data, KeySpec keySpec) throws Exception;
}
