/*
 * Pairs a key version number with encoded key bytes, which KeyEncryptor reads as an X.509 public
 * key.
 */
package cn.uc.gamesdk.net.crypto.spec;

public class KeyWrapper {
	private final int version;
	private final byte[] keyBytes;

	public KeyWrapper(int version, byte[] keyBytes) {
		this.version = version;
		this.keyBytes = keyBytes;
	}

	public int getVersion() {
		return version;
	}

	public byte[] getKeyBytes() {
		return keyBytes;
	}
}
