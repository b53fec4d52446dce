/*
 * Stands in for the update service: there is no update server here, so every check finds none.
 */
package com.umeng.update;

import java.util.function.Consumer;

public class UpdateService {
	public static void check(Consumer<String> callback) {
		callback.accept("no update");
	}
}
