/*
 * ExitSDK: asks the game SDK to exit.
 */
package loyal.pey2.ane.function;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import cn.uc.gamesdk.GameSdk;
import loyal.pet2.ane.Extension;
import loyal.pet2.ane.petFunctionName;

public class GameExitSDK implements FREFunction {
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		// The process keeps running: GameSdk.exit only answers "exit", and the activity stays
		// open. ForceExit is the command that actually finishes it.
		GameSdk.exit(r -> Extension.SetMessageToAS(petFunctionName.Cmd_ExitSDK, r));
		return null;
	}
}
