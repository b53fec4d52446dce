/*
 * Pay: sends the order (id, amount) to the game SDK's payment. One payment runs at a time until
 * ResetPay clears it.
 */
package loyal.pey2.ane.function;

import android.text.TextUtils;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import cn.uc.gamesdk.GameSdk;
import loyal.pet2.ane.Extension;
import loyal.pet2.ane.petFunctionName;

public class GamePetPayCharge implements FREFunction {
	public static boolean paying;

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		String orderId = args != null && args.length > 1 ? args[0].getAsString() : null;
		if (TextUtils.isEmpty(orderId)) {
			Extension.SetMessageToAS(petFunctionName.Cmd_Pay, "fail: no order");
		} else if (paying) {
			Extension.SetMessageToAS(petFunctionName.Cmd_Pay, "fail: payment in progress");
		} else {
			paying = true;
			GameSdk.pay(orderId, args[1].getAsInt(), r -> Extension.SetMessageToAS(petFunctionName.Cmd_Pay, r));
		}
		return null;
	}
}
