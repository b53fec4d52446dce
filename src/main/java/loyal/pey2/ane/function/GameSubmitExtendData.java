/*
 * SubmitExtendData: hands the role data that ActionScript gives to the game SDK.
 */
package loyal.pey2.ane.function;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import cn.uc.gamesdk.GameSdk;
import loyal.pet2.ane.Extension;
import loyal.pet2.ane.petFunctionName;

public class GameSubmitExtendData implements FREFunction {
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		// Without role data, the SDK is never called, and the fail event is sent instead.
		if (args == null || args.length < 1) {
			Extension.SetMessageToAS(petFunctionName.Cmd_SubmitExtendData, "fail: no role data");
			return null;
		}
		// Only the first argument is passed, as text. GameSdk echoes it after "success"; for
		// example, "role" gives "success role". Without a session it fails.
		GameSdk.submitRoleData(args[0].getAsString(),
				r -> Extension.SetMessageToAS(petFunctionName.Cmd_SubmitExtendData, r));
		return null;
	}
}
