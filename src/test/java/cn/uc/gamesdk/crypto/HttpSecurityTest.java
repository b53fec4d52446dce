/*
 * Tests the request encryption against the key provider. The provider's version must be positive,
 * and its bytes must parse as an X.509 RSA public key. An encrypted body is a JSON object with v,
 * k, i and d, where v is the provider's version. An answer carrying that d with c 0, under the
 * same spec, decrypts to the plaintext. Answers without c, with c -1, or not in JSON, and a spec
 * that is not an AesKeySpec, all raise SecurityException.
 */
package cn.uc.gamesdk.crypto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import cn.uc.gamesdk.net.crypto.spec.AesKeySpec;

import java.security.KeyFactory;
import java.security.spec.X509EncodedKeySpec;

import org.json.JSONObject;
import org.junit.Test;

public class HttpSecurityTest {
	private final HttpSecurity security = HttpSecurity.getInstance();

	@Test
	public void keyProviderLoadsVersionAndRsaKey() throws Exception {
		assertTrue(KeyProvider.getInstance().getVersion() > 0);
		KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(KeyProvider.getInstance().getKeyBytes()));
	}

	@Test
	public void encryptedBodyDecryptsWithTheSameSpec() throws Exception {
		AesKeySpec spec = security.getSpec();
		JSONObject body = new JSONObject(new String(security.encrypt("hello".getBytes(), spec)));
		assertEquals(KeyProvider.getInstance().getVersion(), body.getInt("v"));
		assertTrue(body.getString("k").length() > 0 && body.getString("i").length() > 0);
		String answer = new JSONObject().put("c", 0).put("d", body.getString("d")).toString();
		assertArrayEquals("hello".getBytes(), security.decrypt(answer.getBytes(), spec));
	}

	@Test
	public void failuresThrow() {
		AesKeySpec spec = security.getSpec();
		for (String answer : new String[] { "{\"d\":\"\"}", "{\"c\":-1,\"d\":\"\"}", "no json" }) {
			assertThrows(SecurityException.class, () -> security.decrypt(answer.getBytes(), spec));
		}
		assertThrows(SecurityException.class, () -> security.encrypt(new byte[1], new X509EncodedKeySpec(new byte[0])));
	}
}
