/*
 * UmengManualUpdate: checks the update service for a new version.
 */
package loyal.pey2.ane.function;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import com.umeng.update.UpdateService;
import loyal.pet2.ane.Extension;
import loyal.pet2.ane.petFunctionName;

public class GameUmengManualUpdate implements FREFunction {
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		// The update check's answer goes back unchanged as the event text, and ExtensionTest
		// expects "no update". UmengShowUpdateDialog runs the same check.
		UpdateService.check(r -> Extension.SetMessageToAS(petFunctionName.Cmd_UmengManualUpdate, r));
		return null;
	}
}
