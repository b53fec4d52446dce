/*
 * Stands in for the game SDK shell's logger: writes to the Android log.
 */
package cn.uc.gamesdk.log;

import android.util.Log;

public class Logger {
	public static void error(String tag, String method, String message, Throwable error) {
		Log.e(tag, method + ": " + message, error);
	}
}
