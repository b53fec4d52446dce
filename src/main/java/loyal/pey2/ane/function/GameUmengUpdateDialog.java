/*
 * UmengShowUpdateDialog: checks the update service, whose answer the game shows.
 */
package loyal.pey2.ane.function;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import com.umeng.update.UpdateService;
import loyal.pet2.ane.Extension;
import loyal.pet2.ane.petFunctionName;

public class GameUmengUpdateDialog implements FREFunction {
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		// Runs the same check as UmengManualUpdate and opens no dialog itself. The event under
		// this command's code is its only output.
		UpdateService.check(r -> Extension.SetMessageToAS(petFunctionName.Cmd_UmengShowUpdateDialog, r));
		return null;
	}
}
