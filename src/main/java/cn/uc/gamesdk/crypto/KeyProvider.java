/*
 * Loads the versioned key that HttpSecurity uses to wrap per-request AES keys. The embedded
 * string, debug or release depending on the GameParams debug flag, is Base64-decoded and
 * gunzipped. It is then split on "|" into a decimal version and a Base64 key. Errors are logged,
 * not thrown, so callers can receive version 0 and null key bytes.
 */
package cn.uc.gamesdk.crypto;

import cn.gundam.sdk.shell.param.GameParams;
import cn.gundam.sdk.shell.util.Base64Util;
import cn.gundam.sdk.shell.util.GzipUtil;
import cn.uc.gamesdk.log.Logger;

public class KeyProvider {
	private static final String TAG = KeyProvider.class.getSimpleName();
	/**
	 * Loading runs during class initialization, so the debug flag is read only once; changing it
	 * later has no effect on the chosen key.
	 */
	private static KeyProvider instance = new KeyProvider();

	public static final KeyProvider getInstance() {
		return instance;
	}

	private int version;

	private byte[] keyBytes;

	private KeyProvider() {
		loadKey();
	}

	private void loadKey() {
		String keyStr = selectKey();
		try {

			byte[] keyData = Base64Util.decode(keyStr);
			keyData = GzipUtil.decompress(keyData);
			String keyString = new String(keyData);

			String[] versionAndKey = keyString.split("\\|");
			// Any split result other than two parts is skipped without logging; for example,
			// "3|a|b" leaves both defaults unchanged.
			if (2 == versionAndKey.length) {
				version = Integer.parseInt(versionAndKey[0]);
				// If this decode throws, version is already set while keyBytes stays null.
				keyBytes = Base64Util.decodeBytes(versionAndKey[1].getBytes());
			}

		} catch (Exception e) {
			Logger.error(TAG, "load", "load key exception", e);
		}

	}

	/**
	 * 选择 key 是测试的，还是线上的
	 */
	private String selectKey() {
		if (GameParams.INSTANCE.debug()) {
			return debugKey;
		} else {
			return releaseKey;
		}
	}

	public int getVersion() {
		return version;
	}

	public byte[] getKeyBytes() {
		return keyBytes;
	}

	private static final String releaseKey = "H4sIAAAAAAAAAAXByQ6CMBAA0A/iAESj9cBhKhVZba2sNxXBoIIN2oHEj/c92/rFO0RXlEE4VP5dXxMQjFIBrkRACQEFPy6f0ktoRz11nJt49IpvadxI7k7GMuWoWlt/orEO35eo7zZ4alY+H4oXJ6ZZp3uVz4pkh05V1mQJvejXLbDzYwvIAITj/AFrEoRXgwAAAA==";

	private static final String debugKey = "H4sIAAAAAAAAAAXBwQ5DMBgA4AdyUCQLB4efaqZiW8dB3RpkOraqJv4t2cPv+wLyqxkiFZJXpi/nY7iAKLJMAG0QsAGeAZ++LbElCZfP9a43n6y7UsloDm2cDgP98N6R3GYRqFc8GlbLyAEdukSfepez9lz43ezdwFakfe6oyLoYtHEOWACINP0DkhG1R4MAAAA=";
}
