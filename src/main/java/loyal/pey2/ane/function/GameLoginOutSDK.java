/*
 * Logout: signs out of the game SDK.
 */
package loyal.pey2.ane.function;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import cn.uc.gamesdk.GameSdk;
import loyal.pet2.ane.Extension;
import loyal.pet2.ane.petFunctionName;

public class GameLoginOutSDK implements FREFunction {
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		// Without a session, GameSdk answers "fail: not logged in". On success it clears the
		// session, so commands that need one fail until the next Login.
		GameSdk.logout(r -> Extension.SetMessageToAS(petFunctionName.Cmd_Logout, r));
		return null;
	}
}
