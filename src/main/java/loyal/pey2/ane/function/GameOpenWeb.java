/*
 * Openweb: opens the URL that ActionScript gives in a browser.
 */
package loyal.pey2.ane.function;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import loyal.pet2.ane.Extension;
import loyal.pet2.ane.petFunctionName;

public class GameOpenWeb implements FREFunction {
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		// A null argument array, an empty one and an empty string all end in the same fail event.
		String url = args != null && args.length > 0 ? args[0].getAsString() : null;
		if (TextUtils.isEmpty(url)) {
			Extension.SetMessageToAS(petFunctionName.Cmd_Openweb, "fail: no url");
			return null;
		}
		// ACTION_VIEW lets Android choose the app. The event that follows echoes the URL,
		// confirming only that the intent was started.
		context.getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		Extension.SetMessageToAS(petFunctionName.Cmd_Openweb, url);
		return null;
	}
}
