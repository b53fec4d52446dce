/*
 * The start: does the AIR runtime's part, calls every command (each status event prints as
 * "code level"), then a crypto round trip. Run: mvn -q test -Dtest=Example
 */
package loyal.pet2.ane;

import static loyal.pet2.ane.petFunctionName.*;

import android.app.Activity;

import com.adobe.air.AndroidActivityWrapper;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

import cn.uc.gamesdk.crypto.HttpSecurity;
import cn.uc.gamesdk.net.crypto.spec.AesKeySpec;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Runs under Robolectric, so the activity, system services and Android log all exist on the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
	private FREContext context;

	/**
	 * Of the functions shown, only GetChanelStr returns a value. The others return null and answer
	 * through events. A name with no registered function fails in get(command).call.
	 */
	private void call(String command, FREObject... args) {
		FREObject result = context.getFunctions().get(command).call(context, args);
		if (result != null) {
			System.out.println(command + " returned " + result.getAsString());
		}
	}

	@Test
	public void run() throws Exception {
		// Sends Android log output to standard output, including the line that LogMasgeForAS
		// writes.
		ShadowLog.stream = System.out;
		AndroidActivityWrapper wrapper = AndroidActivityWrapper.GetAndroidActivityWrapper();
		// The wrapper gets a fully set-up activity before the context is made, the same order that
		// ExtensionTest.start uses.
		wrapper.setActivity(Robolectric.buildActivity(Activity.class).setup().get());
		Extension extension = new Extension();
		extension.initialize();
		context = extension.createContext("");
		// InitSDK must run before Login, and Login before RealNameRegister, AntiAddictionQuery and
		// ShowFloatButton; otherwise GameSdk answers with a fail.
		for (String command : new String[] { Cmd_InitSDK, Cmd_GetChanelStr, Cmd_Login, Cmd_RealNameRegister,
				Cmd_AntiAddictionQuery, Cmd_GetAnnouncementInfo, Cmd_ShowFloatButton }) {
			call(command);
		}
		call(Cmd_SubmitExtendData, FREObject.newObject("{\"roleId\":\"1\"}"));
		// Pay takes an order id and an int amount. The payment stays in progress until ResetPay
		// further down.
		call(Cmd_Pay, FREObject.newObject("order-1"), FREObject.newObject(6));
		call(Cmd_Openweb, FREObject.newObject("https://example.com/"));
		call(Cmd_LogMasgeForAS, FREObject.newObject("hello from AS"));
		// ForceExit is the last command because it finishes the activity and calls
		// Process.killProcess.
		for (String command : new String[] { Cmd_ResetPay, Cmd_AccountSwitch, Cmd_Logout, Cmd_UmengManualUpdate,
				Cmd_UmengShowUpdateDialog, Cmd_ExitSDK, Cmd_ForceExit }) {
			call(command);
		}
		// Fires the lifecycle and activity-result paths while the context still exists.
		// ExtensionTest shows that a result prints another InitSDK event.
		wrapper.onActivityStateChanged(AndroidActivityWrapper.ActivityState.RESUMED);
		wrapper.onActivityResult(1, Activity.RESULT_OK, null);
		context.dispose();
		extension.dispose();

		HttpSecurity security = HttpSecurity.getInstance();
		AesKeySpec spec = security.getSpec();
		String body = new String(security.encrypt("{\"sid\":\"x\"}".getBytes(), spec));
		System.out.println("request " + body);
		// Builds an answer from the request's encrypted "d" field, so decrypt with the same spec
		// should give back the original body.
		String answer = new JSONObject().put("c", 1).put("d", new JSONObject(body).getString("d")).toString();
		System.out.println("answer " + new String(security.decrypt(answer.getBytes(), spec)));
	}
}
