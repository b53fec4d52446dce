/*
 * AntiAddictionQuery: asks the game SDK whether the player's real name is verified.
 */
package loyal.pey2.ane.function;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import cn.uc.gamesdk.GameSdk;
import loyal.pet2.ane.Extension;
import loyal.pet2.ane.petFunctionName;

public class GameAntiAddictionQuery implements FREFunction {
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		GameSdk.antiAddictionQuery(r -> Extension.SetMessageToAS(petFunctionName.Cmd_AntiAddictionQuery, r));
		return null;
	}
}
