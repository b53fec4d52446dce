/*
 * ResetPay: clears the payment that Pay keeps, so a new one can start.
 */
package loyal.pey2.ane.function;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import loyal.pet2.ane.Extension;
import loyal.pet2.ane.petFunctionName;

public class GameResetPayCharge implements FREFunction {
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		GamePetPayCharge.paying = false;
		Extension.SetMessageToAS(petFunctionName.Cmd_ResetPay, "success");
		return null;
	}
}
