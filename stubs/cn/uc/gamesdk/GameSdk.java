/*
 * Stands in for the game SDK's sign-in, payment and announcement services. It signs in nobody and
 * bills nothing: it answers through the callback from its input and its own state, with a session
 * id made for this run, and every payment unpaid.
 */
package cn.uc.gamesdk;

import cn.gundam.sdk.shell.param.GameParams;

import java.util.UUID;
import java.util.function.Consumer;

public class GameSdk {
	private static int gameId;
	private static String sid;
	private static boolean realName;

	public static void init(int id, boolean debug, Consumer<String> callback) {
		gameId = id;
		GameParams.INSTANCE.setDebug(debug);
		callback.accept(id > 0 ? "success" : "fail: no game id");
	}

	public static void login(Consumer<String> callback) {
		if (gameId <= 0) {
			callback.accept("fail: not initialised");
			return;
		}
		sid = UUID.randomUUID().toString();
		realName = false;
		callback.accept(sid);
	}

	public static void logout(Consumer<String> callback) {
		if (signedIn(callback)) {
			sid = null;
			callback.accept("success");
		}
	}

	public static void submitRoleData(String roleData, Consumer<String> callback) {
		if (signedIn(callback)) {
			callback.accept("success " + roleData);
		}
	}

	public static void pay(String orderId, int amount, Consumer<String> callback) {
		if (signedIn(callback)) {
			callback.accept("unpaid " + orderId + " " + amount);
		}
	}

	public static void realNameRegister(Consumer<String> callback) {
		if (signedIn(callback)) {
			realName = true;
			callback.accept("success");
		}
	}

	public static void antiAddictionQuery(Consumer<String> callback) {
		if (signedIn(callback)) {
			callback.accept(realName ? "verified" : "unverified");
		}
	}

	public static void announcements(Consumer<String> callback) {
		callback.accept("[]");
	}

	public static void showFloatButton(Consumer<String> callback) {
		if (signedIn(callback)) {
			callback.accept("shown");
		}
	}

	public static void exit(Consumer<String> callback) {
		callback.accept("exit");
	}

	private static boolean signedIn(Consumer<String> callback) {
		if (sid == null) {
			callback.accept("fail: not logged in");
		}
		return sid != null;
	}
}
