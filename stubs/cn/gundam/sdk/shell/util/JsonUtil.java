/*
 * Stands in for the game SDK shell's JSON helper: null for text that is no JSON object.
 */
package cn.gundam.sdk.shell.util;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {
	public static JSONObject parseObject(String text) {
		try {
			return new JSONObject(text);
		} catch (JSONException e) {
			return null;
		}
	}
}
