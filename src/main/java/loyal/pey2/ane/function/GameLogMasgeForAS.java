/*
 * LogMasgeForAS: writes the message that ActionScript gives to the Android log.
 */
package loyal.pey2.ane.function;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import loyal.pet2.ane.Extension;
import loyal.pet2.ane.petFunctionName;

public class GameLogMasgeForAS implements FREFunction {
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		// An empty argument list gets a fail event. A logged message gets no event at all.
		if (args == null || args.length < 1) {
			Extension.SetMessageToAS(petFunctionName.Cmd_LogMasgeForAS, "fail: no message");
			return null;
		}
		// Only the first argument is logged, at info level, under the tag AS.
		Log.i("AS", args[0].getAsString());
		return null;
	}
}
