/*
 * Stands in for the game SDK shell's parameter base: toJsonObject writes each field marked
 * with @Key under its key.
 */
package cn.gundam.sdk.shell.param;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Field;

import org.json.JSONObject;

public class Params {
	@Retention(RetentionPolicy.RUNTIME)
	public @interface Key {
		String value();
	}

	public JSONObject toJsonObject() {
		JSONObject object = new JSONObject();
		try {
			for (Field field : getClass().getDeclaredFields()) {
				Key key = field.getAnnotation(Key.class);
				if (key != null) {
					field.setAccessible(true);
					object.put(key.value(), field.get(this));
				}
			}
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		return object;
	}
}
