/*
 * RealNameRegister: opens the game SDK's real-name registration.
 */
package loyal.pey2.ane.function;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import cn.uc.gamesdk.GameSdk;
import loyal.pet2.ane.Extension;
import loyal.pet2.ane.petFunctionName;

public class GameRealNameRegister implements FREFunction {
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		// Needs a session. On success, GameSdk marks the player verified, which AntiAddictionQuery
		// then reports until the next Login resets it.
		GameSdk.realNameRegister(r -> Extension.SetMessageToAS(petFunctionName.Cmd_RealNameRegister, r));
		return null;
	}
}
