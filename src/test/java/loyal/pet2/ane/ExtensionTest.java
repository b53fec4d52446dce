/*
 * Tests the AIR extension under Robolectric by running registered functions through a context and
 * reading the events they print to standard output. Each test gets a fresh activity and context.
 * Tests that need a session sign in first through signIn. Other tests cover context disposal,
 * messages sent with no context, the repeated-activity lifecycle, the application in a second
 * process, filling resource ids and force exit.
 */
package loyal.pet2.ane;

import static org.junit.Assert.*;
import static loyal.pet2.ane.petFunctionName.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Process;

import com.adobe.air.AndroidActivityWrapper;
import com.adobe.air.AndroidActivityWrapper.ActivityState;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.List;

import loyal.pey2.ane.function.GameInitSDK;
import loyal.pey2.ane.function.GamePetPayCharge;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class ExtensionTest {
	/**
	 * Shaped like a generated resource class. setResourctID is given this class's name and fills
	 * string.app_name through reflection.
	 */
	public static class Res {
		public static class string {
			/**
			 * Starts at 0; setResourceIdFillsNestedFields checks that it becomes the real id of
			 * app_name.
			 */
			public static int app_name;
		}
	}

	/**
	 * Collects all standard output, including printed events, while a test runs.
	 */
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final PrintStream stdout = System.out;
	private final AndroidActivityWrapper wrapper = AndroidActivityWrapper.GetAndroidActivityWrapper();
	private final Extension extension = new Extension();
	private Activity activity;
	private FREContext context;

	@Before
	public void setUp() {
		System.setOut(new PrintStream(out, true));
		start(new Intent());
	}

	/**
	 * The wrapper gets the activity before the context is made.
	 * lifecycleStopsEarlyOnlyForARepeatedActivity calls this again with a brought-to-front intent.
	 */
	private void start(Intent intent) {
		activity = Robolectric.buildActivity(Activity.class, intent).setup().get();
		wrapper.setActivity(activity);
		context = extension.createContext("");
	}

	@After
	public void tearDown() {
		context.dispose();
		System.setOut(stdout);
		// Both flags are static and would otherwise carry a repeated activity or a pending payment
		// into the next test.
		GameInitSDK.mRepeatCreate = false;
		GamePetPayCharge.paying = false;
	}

	/**
	 * Index 1 is wrapped as an Integer and every other argument as a String, matching Pay's order
	 * id and amount. Output is cleared first, so only this call's events come back.
	 */
	private String call(String command, Object... args) {
		FREObject[] objects = new FREObject[args.length];
		for (int i = 0; i < args.length; i++) {
			objects[i] = i == 1 ? FREObject.newObject((Integer) args[i]) : FREObject.newObject((String) args[i]);
		}
		out.reset();
		FREObject result = context.getFunctions().get(command).call(context, objects);
		// A non-null result, as GetChanelStr gives, takes precedence over printed events.
		return result != null ? result.getAsString() : out.toString().trim();
	}

	private String signIn() {
		call(Cmd_InitSDK);
		return call(Cmd_Login);
	}

	@Test
	public void startMapsEighteenCommandsAndDisposeUnregisters() {
		// Counts distinct function classes, so two command names sharing one class would fail this
		// check.
		assertEquals(18, new HashSet<>(context.getFunctions().values().stream().map(Object::getClass).toList()).size());
		context.dispose();
		// Once the context is disposed, even a repeated activity's stop and result events must
		// neither log nor print.
		GameInitSDK.mRepeatCreate = true;
		ShadowLog.clear();
		out.reset();
		wrapper.onActivityStateChanged(ActivityState.STARTED);
		wrapper.onActivityResult(1, 0, null);
		assertTrue(ShadowLog.getLogsForTag("uc").isEmpty());
		assertEquals("", out.toString());
	}

	@Test
	public void setMessageToAsDeliversOnlyThroughAContext() throws Exception {
		Extension.SetMessageToAS("code", "level");
		assertEquals("code level", out.toString().trim());
		Field field = Extension.class.getDeclaredField("context");
		field.setAccessible(true);
		// Clears the static context field through reflection. SetMessageToAS must then log under
		// testContextNull instead of printing.
		field.set(null, null);
		out.reset();
		Extension.SetMessageToAS("code", "level");
		assertEquals("", out.toString());
		assertEquals("e=code   p=level", ShadowLog.getLogsForTag("testContextNull").get(0).msg);
	}

	@Test
	public void lifecycleStopsEarlyOnlyForARepeatedActivity() {
		// A normal launch stops without any uc log.
		wrapper.onActivityStateChanged(ActivityState.STOPPED);
		assertTrue(ShadowLog.getLogsForTag("uc").isEmpty());
		context.dispose();
		start(new Intent().addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT));
		assertEquals("InitSDK repeat activity", call(Cmd_InitSDK));
		wrapper.onActivityStateChanged(ActivityState.STOPPED);
		assertEquals("onStop is repeat activity!", ShadowLog.getLogsForTag("uc").get(0).msg);
	}

	@Test
	public void applicationStartsInEitherProcess() {
		MyApplication application = (MyApplication) RuntimeEnvironment.getApplication();
		// Makes this pid look like the package's :remote process. The test passes if onCreate does
		// not throw.
		ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo(
				application.getPackageName() + ":remote", Process.myPid(), null);
		shadowOf((ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(List.of(info));
		application.onCreate();
	}

	@Test
	public void setResourceIdFillsNestedFields() throws Exception {
		ExtensionContext.setResourctID(Res.class.getName(), context);
		assertEquals(activity.getResources().getIdentifier("app_name", "string", activity.getPackageName()),
				Res.string.app_name);
		assertNotEquals(0, Res.string.app_name);
		// Any other class name must make it throw.
		assertThrows(Exception.class, () -> ExtensionContext.setResourctID("com.ellevex.godpet.uc.R", context));
	}

	@Test
	public void initSdkAndChannel() {
		assertEquals("InitSDK success", call(Cmd_InitSDK));
		assertEquals("uc", call(Cmd_GetChanelStr));
		out.reset();
		// An activity result after init prints another InitSDK success event.
		wrapper.onActivityResult(1, 0, null);
		assertEquals("InitSDK success", out.toString().trim());
	}

	@Test
	public void initSdkWithoutNetworkFails() {
		// With no active network, InitSDK fails before reading the channel or calling GameSdk.
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		assertEquals("InitSDK fail: no network", call(Cmd_InitSDK));
	}

	@Test
	public void loginLogoutAndAccountSwitch() {
		String login = signIn();
		assertTrue(login, login.matches("Login [0-9a-f-]{36}"));
		String switched = call(Cmd_AccountSwitch);
		// For example, substring(6) drops "Login " and substring(14) drops "AccountSwitch ",
		// leaving the two session ids, which must differ.
		assertNotEquals(login.substring(6), switched.substring(14));
		assertEquals("Logout success", call(Cmd_Logout));
	}

	@Test
	public void submitExtendData() {
		signIn();
		assertEquals("SubmitExtendData success role", call(Cmd_SubmitExtendData, "role"));
		assertEquals("SubmitExtendData fail: no role data", call(Cmd_SubmitExtendData));
	}

	@Test
	public void payAnswersUnpaidAndResetAllowsANewOne() {
		signIn();
		// GameSdk reports the payment unpaid, but the paying flag stays set, so "o2" is refused
		// until ResetPay.
		assertEquals("Pay unpaid o1 6", call(Cmd_Pay, "o1", 6));
		assertEquals("Pay fail: payment in progress", call(Cmd_Pay, "o2", 6));
		assertEquals("ResetPay success", call(Cmd_ResetPay));
		assertEquals("Pay unpaid o2 6", call(Cmd_Pay, "o2", 6));
		// The order id is checked before the paying flag, so an empty id fails with "no order"
		// even while o2 is in progress.
		assertEquals("Pay fail: no order", call(Cmd_Pay, "", 6));
	}

	@Test
	public void realNameAndAntiAddiction() {
		signIn();
		// A fresh Login leaves the player unverified until RealNameRegister runs.
		assertEquals("AntiAddictionQuery unverified", call(Cmd_AntiAddictionQuery));
		assertEquals("RealNameRegister success", call(Cmd_RealNameRegister));
		assertEquals("AntiAddictionQuery verified", call(Cmd_AntiAddictionQuery));
	}

	@Test
	public void sdkServicesAnswer() {
		signIn();
		assertEquals("ShowFloatButton shown", call(Cmd_ShowFloatButton));
		assertEquals("GetAnnouncementInfo []", call(Cmd_GetAnnouncementInfo));
		assertEquals("ExitSDK exit", call(Cmd_ExitSDK));
		assertEquals("UmengManualUpdate no update", call(Cmd_UmengManualUpdate));
		assertEquals("UmengShowUpdateDialog no update", call(Cmd_UmengShowUpdateDialog));
	}

	@Test
	public void openWebStartsAView() {
		call(Cmd_Openweb, "https://example.com/");
		// Robolectric records the started intent instead of opening a browser.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://example.com/", intent.getDataString());
		assertEquals("Openweb fail: no url", call(Cmd_Openweb));
	}

	@Test
	public void forceExitFinishesAndKills() {
		// ShadowProcess records the kill, so the test process survives to check it.
		call(Cmd_ForceExit);
		assertTrue(activity.isFinishing());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void logMessageForAs() {
		call(Cmd_LogMasgeForAS, "hello");
		assertEquals("hello", ShadowLog.getLogsForTag("AS").get(0).msg);
	}
}
