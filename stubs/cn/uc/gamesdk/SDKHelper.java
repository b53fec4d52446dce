/*
 * Stands in for the game SDK's helper: isBackground tells whether this process is not the app's
 * main process (for example a service process of the SDK's own).
 */
package cn.uc.gamesdk;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

public class SDKHelper {
	public static boolean isBackground(Context context) {
		ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
			if (info.pid == Process.myPid()) {
				return !context.getPackageName().equals(info.processName);
			}
		}
		return true;
	}
}
