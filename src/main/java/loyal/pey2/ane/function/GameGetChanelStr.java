/*
 * GetChanelStr: returns the channel that InitSDK read from the app.
 */
package loyal.pey2.ane.function;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import loyal.pet2.ane.Extension;

public class GameGetChanelStr implements FREFunction {
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		return FREObject.newObject(Extension.apkChannelString);
	}
}
