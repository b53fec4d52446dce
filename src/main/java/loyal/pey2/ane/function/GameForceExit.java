/*
 * ForceExit: finishes the AIR activity and ends the process.
 */
package loyal.pey2.ane.function;

import android.os.Process;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import loyal.pet2.ane.Extension;
import loyal.pet2.ane.petFunctionName;

public class GameForceExit implements FREFunction {
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		// The event goes out first, because nothing after killProcess runs in this process.
		Extension.SetMessageToAS(petFunctionName.Cmd_ForceExit, "exit");
		context.getActivity().finish();
		Process.killProcess(Process.myPid());
		return null;
	}
}
