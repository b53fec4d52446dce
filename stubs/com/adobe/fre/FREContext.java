/*
 * Stands in for the AIR runtime's FREContext. Status events go to ActionScript, which here means
 * a line "code level" on standard output.
 */
package com.adobe.fre;

import android.app.Activity;

import com.adobe.air.AndroidActivityWrapper;

import java.util.Map;

public abstract class FREContext {
	public abstract Map<String, FREFunction> getFunctions();

	public abstract void dispose();

	public Activity getActivity() {
		return AndroidActivityWrapper.GetAndroidActivityWrapper().getActivity();
	}

	/** Looks up "type.name" among the activity's resources; an unknown name throws. */
	public int getResourceId(String name) {
		Activity activity = getActivity();
		int dot = name.indexOf('.');
		int id = activity.getResources().getIdentifier(name.substring(dot + 1),
				name.substring(0, dot), activity.getPackageName());
		if (id == 0) {
			throw new IllegalArgumentException("no resource " + name);
		}
		return id;
	}

	public void dispatchStatusEventAsync(String code, String level) {
		System.out.println(code + " " + level);
	}
}
