/*
 * Wraps request bodies for HTTP transport and unwraps responses. On encrypt, the caller's AES key
 * and IV are each encrypted with the versioned key from KeyProvider, and the payload is
 * AES-encrypted with the same spec. All three are Base64-encoded into a JSON request together with
 * that key version. On decrypt, the response JSON is parsed, and when field "c" is present, the
 * Base64 field "d" is decoded and AES-decrypted with the spec the caller passes in. Building the
 * singleton reads KeyProvider, so KeyProvider loads its key first.
 */
package cn.uc.gamesdk.crypto;

import android.text.TextUtils;

import cn.gundam.sdk.shell.param.Params;
import cn.gundam.sdk.shell.util.Base64Util;
import cn.gundam.sdk.shell.util.JsonUtil;
import cn.uc.gamesdk.net.crypto.spec.AesKeySpec;
import cn.uc.gamesdk.net.crypto.spec.KeyWrapper;

import java.security.spec.KeySpec;

import org.json.JSONObject;

public class HttpSecurity implements SecurityScheme {

	private static final String tag = "HttpSecurity";

	private Codec encoder;
	private AesCipher aesCipher;
	private KeyEncryptor keyEncryptor;
	private KeyWrapper wrapCipher;
	/**
	 * Created at class initialization; if KeyProvider failed to load, the wrapper receives version
	 * 0 and null key bytes.
	 */
	private static final HttpSecurity instance = new HttpSecurity();

	public static final HttpSecurity getInstance() {
		return instance;
	}

	private HttpSecurity() {
		this.encoder = new Codec();
		this.aesCipher = new AesCipher();
		this.keyEncryptor = new KeyEncryptor();
		this.wrapCipher = new KeyWrapper(
				KeyProvider.getInstance().getVersion(), KeyProvider
						.getInstance().getKeyBytes());
	}

	@Override
	public byte[] encrypt(byte[] data, KeySpec keySpec) throws Exception {
		// Only AesKeySpec is accepted; any other spec, including null, fails the instanceof test
		// and throws SecurityException.
		if (keySpec instanceof AesKeySpec) {
			AesKeySpec aesKeySpec = (AesKeySpec) keySpec;
			/* 包加密密钥 */
			String encryptedKey = wrapKey(aesKeySpec);
			/* 数据加密并编码 */
			String dataEncoded = encodeData(data, aesKeySpec);
			/* 包密钥的 iv */
			String encryptedIv = wrapIv(aesKeySpec);
			/* 构造请求 */
			SecurityRequest securityRequest = new SecurityRequest();
			securityRequest.data = dataEncoded;
			securityRequest.aesKey = encryptedKey;
			securityRequest.iv = encryptedIv;
			securityRequest.version = wrapCipher.getVersion();
			// String.getBytes() here uses the platform default charset.
			return securityRequest.toString().getBytes();
		} else {
			throw new SecurityException("加密失败，keyspec错误");
		}
	}

	@Override
	public byte[] decrypt(byte[] responseBytes, KeySpec keySpec)
			throws Exception {
		// An empty or unparseable body leaves code at -1, so it lands in the failure branch.
		Response response = new Response(responseBytes);
		// Any code except -1 passes, so "c":0 and "c":500 are both decoded and decrypted.
		if (response.isSuccess()) {
			byte[] payload = Base64Util.decode(response.payload);
			return aesCipher.decrypt(payload, keySpec);
		} else {
			throw new SecurityException("HttpSecurity 解密失败");
		}
	}

	/**
	 * encrypt expects a spec of this type; decrypt uses whatever spec the caller passes.
	 */
	public AesKeySpec getSpec() {
		return encoder.newKeySpec();
	}

	private String wrapKey(AesKeySpec spec) throws Exception {
		byte[] enkey = keyEncryptor.encrypt(spec.getAesKey(), wrapCipher);
		return Base64Util.encodeToString(enkey);
	}

	private String encodeData(byte[] data, AesKeySpec spec) throws Exception {
		byte[] msg = aesCipher.encrypt(data, spec);
		return Base64Util.encodeToString(msg);
	}

	private String wrapIv(AesKeySpec spec) throws Exception {
		byte[] iv = keyEncryptor.encrypt(spec.getIv(), wrapCipher);
		return Base64Util.encodeToString(iv);
	}

	/**
	 * Fields are filled by the constructor below, and the defaults stand whenever parsing stops
	 * early.
	 */
	private static class Response extends Params {
		@Key("c")
		int code = -1;
		@Key("d")
		String payload = "";

		public Response(byte[] jsonData) {
			this(new String(jsonData));
		}

		public Response(String jsonStr) {
			if (TextUtils.isEmpty(jsonStr)) {
				return;
			}
			JSONObject object = JsonUtil.parseObject(jsonStr);
			if (object == null) {
				return;
			}
			// optInt returns -1 when "c" is missing or not numeric, which keeps the failure state.
			code = object.optInt("c", -1);
			payload = object.optString("d", "");
		}

		public boolean isSuccess() {
			return code != -1;
		}
	}

	/**
	 * The annotations map the fields to short JSON keys: k (wrapped key), v (version), d (data)
	 * and i (wrapped IV).
	 */
	private static class SecurityRequest extends Params {
		@Key("k")
		String aesKey;
		@Key("v")
		int version;
		@Key("d")
		String data;
		@Key("i")
		String iv;

		@Override
		public String toString() {
			JSONObject obj = toJsonObject();
			return obj.toString();
		}
	}

}
