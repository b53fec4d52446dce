/*
 * Application subclass that calls the base onCreate only when SDKHelper.isBackground returns
 * false.
 */
package loyal.pet2.ane;

import android.app.Application;

import cn.uc.gamesdk.SDKHelper;

public class MyApplication extends Application {

	@Override
    public void onCreate() {
        if (SDKHelper.isBackground(this) == false) {
            super.onCreate();
            return;
        }
    }
}
