/*
 * The names ActionScript calls the native functions by; each command's events use its name as
 * their code.
 */
package loyal.pet2.ane;

/**
 * Each value is both the key looked up in the context's function map and the code of that
 * command's events. Changing a value changes the name ActionScript must call.
 */
public interface petFunctionName {
	String Cmd_InitSDK = "InitSDK";
	String Cmd_GetChanelStr = "GetChanelStr";
	String Cmd_Login = "Login";
	String Cmd_Logout = "Logout";
	String Cmd_AccountSwitch = "AccountSwitch";
	String Cmd_SubmitExtendData = "SubmitExtendData";
	String Cmd_Pay = "Pay";
	String Cmd_ResetPay = "ResetPay";
	String Cmd_ShowFloatButton = "ShowFloatButton";
	String Cmd_GetAnnouncementInfo = "GetAnnouncementInfo";
	String Cmd_Openweb = "Openweb";
	String Cmd_ExitSDK = "ExitSDK";
	String Cmd_ForceExit = "ForceExit";
	/**
	 * Both update commands run the same update check. They differ only in their event code.
	 */
	String Cmd_UmengManualUpdate = "UmengManualUpdate";
	String Cmd_UmengShowUpdateDialog = "UmengShowUpdateDialog";
	String Cmd_RealNameRegister = "RealNameRegister";
	String Cmd_AntiAddictionQuery = "AntiAddictionQuery";
	String Cmd_LogMasgeForAS = "LogMasgeForAS";
}
