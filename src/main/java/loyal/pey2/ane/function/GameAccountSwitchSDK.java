/*
 * AccountSwitch: signs in again through the game SDK; the new session replaces the old one.
 */
package loyal.pey2.ane.function;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import cn.uc.gamesdk.GameSdk;
import loyal.pet2.ane.Extension;
import loyal.pet2.ane.petFunctionName;

public class GameAccountSwitchSDK implements FREFunction {
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		GameSdk.login(r -> Extension.SetMessageToAS(petFunctionName.Cmd_AccountSwitch, r));
		return null;
	}
}
