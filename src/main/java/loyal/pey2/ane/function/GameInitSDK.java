/*
 * InitSDK: checks the network and initialises the game SDK. When the AIR activity was brought to
 * the front over a running one, mRepeatCreate is set and nothing is initialised again.
 */
package loyal.pey2.ane.function;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.adobe.air.AndroidActivityWrapper;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import cn.uc.gamesdk.GameSdk;
import cn.uc.gamesdk.demo.util.UCSdkConfig;
import loyal.pet2.ane.Extension;
import loyal.pet2.ane.petFunctionName;

public class GameInitSDK implements FREFunction {
	/**
	 * Set again on every InitSDK call and static, so it outlives contexts. ExtensionTest shows
	 * stop events logging a repeat notice while it is true.
	 */
	public static boolean mRepeatCreate;

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		Activity activity = context.getActivity();
		// For example, an intent carrying FLAG_ACTIVITY_BROUGHT_TO_FRONT gives a nonzero AND. The
		// flag becomes true, and InitSDK answers "repeat activity" without checking the network or
		// calling the SDK.
		mRepeatCreate = (activity.getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0;
		if (mRepeatCreate) {
			Extension.SetMessageToAS(petFunctionName.Cmd_InitSDK, "repeat activity");
			return null;
		}
		ucNetworkAndInitUCGameSDK(activity);
		return null;
	}

	/**
	 * Public and static, so it can run without an FREContext. A null activity falls back to the
	 * AIR wrapper's current one.
	 */
	public static void ucNetworkAndInitUCGameSDK(Activity activity) {
		if (activity == null) {
			activity = AndroidActivityWrapper.GetAndroidActivityWrapper().getActivity();
		}
		ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = manager.getActiveNetworkInfo();
		// With no connection, it sends a fail event and returns, leaving apkChannelString and the
		// SDK untouched.
		if (network == null || !network.isConnected()) {
			Extension.SetMessageToAS(petFunctionName.Cmd_InitSDK, "fail: no network");
			return;
		}
		try {
			ApplicationInfo info = activity.getPackageManager().getApplicationInfo(activity.getPackageName(),
					PackageManager.GET_META_DATA);
			// Reads the manifest meta-data key "channel". The result is null when there is no
			// meta-data or no such key, or when the package lookup fails; GetChanelStr later
			// returns this value.
			Extension.apkChannelString = info.metaData == null ? null : info.metaData.getString("channel");
		} catch (PackageManager.NameNotFoundException e) {
			Extension.apkChannelString = null;
		}
		// The SDK's debug mode follows whether the app is built debuggable.
		boolean debug = (activity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
		// GameSdk.init answers "success" only for a positive game id.
		GameSdk.init(UCSdkConfig.gameId, debug, r -> Extension.SetMessageToAS(petFunctionName.Cmd_InitSDK, r));
	}
}
