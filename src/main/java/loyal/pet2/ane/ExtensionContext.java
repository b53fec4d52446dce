/*
 * Provides the native extension context that the AIR runtime asks for its function table.
 * getFunctions maps petFunctionName command strings to function objects that ActionScript can
 * call. The constructor registers this object with the AIR activity wrapper for activity results
 * and lifecycle changes, and dispose removes both registrations. Lifecycle callbacks consult
 * GameInitSDK.mRepeatCreate and return early when it is set. setResourctID fills an R-style
 * class's nested int fields with resource ids looked up through a context.
 */
package loyal.pet2.ane;

import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;

import com.adobe.air.AndroidActivityWrapper;
import com.adobe.air.LifeCycle;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import loyal.pey2.ane.function.GameAccountSwitchSDK;
import loyal.pey2.ane.function.GameAnnouncementInfo;
import loyal.pey2.ane.function.GameAntiAddictionQuery;
import loyal.pey2.ane.function.GameExitSDK;
import loyal.pey2.ane.function.GameForceExit;
import loyal.pey2.ane.function.GameGetChanelStr;
import loyal.pey2.ane.function.GameInitSDK;
import loyal.pey2.ane.function.GameLogMasgeForAS;
import loyal.pey2.ane.function.GameLoginOutSDK;
import loyal.pey2.ane.function.GameLoginSDK;
import loyal.pey2.ane.function.GameOpenWeb;
import loyal.pey2.ane.function.GamePetPayCharge;
import loyal.pey2.ane.function.GameRealNameRegister;
import loyal.pey2.ane.function.GameResetPayCharge;
import loyal.pey2.ane.function.GameShowToolBar;
import loyal.pey2.ane.function.GameSubmitExtendData;
import loyal.pey2.ane.function.GameUmengManualUpdate;
import loyal.pey2.ane.function.GameUmengUpdateDialog;

public class ExtensionContext extends FREContext implements LifeCycle
{
	/**
	 * Refilled on every getFunctions call; put replaces values under existing keys, so repeated
	 * calls leave one entry per distinct command name.
	 */
	Map<String, FREFunction> functionMap;
	private AndroidActivityWrapper activityWrapper;

	public ExtensionContext() 
	{
		functionMap = new HashMap<String, FREFunction>();
		// The wrapper is fetched once here and kept so dispose can unregister the same listeners.
		activityWrapper = AndroidActivityWrapper.GetAndroidActivityWrapper();
		activityWrapper.addActivityResultListener(this);
		activityWrapper.addActivityStateChangeListner(this);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Runs on every activity result, with a null argument, before the repeat-activity check is
		// made.
		GameInitSDK.ucNetworkAndInitUCGameSDK(null);
        if(GameInitSDK.mRepeatCreate){
            Log.i("uc","onActivityResult is repeat activity!");
            return;
        }
	}

	@Override
	public void onActivityStateChanged(
			AndroidActivityWrapper.ActivityState state) {
		// For each listed state, a set mRepeatCreate flag only logs and returns; otherwise the
		// case breaks with no further work. Unlisted states pass through the switch unchanged.
		switch(state){
        case STARTED:
            if(GameInitSDK.mRepeatCreate){
                Log.i("uc","onStart is repeat activity!");
                return;
            }
            
            break;
            
        case RESTARTED:
            if(GameInitSDK.mRepeatCreate){
                Log.i("uc","onRestart is repeat activity!");
                return;
            }
            
            break;
            
        case RESUMED:
            if(GameInitSDK.mRepeatCreate){
                Log.i("onResume","is repeat activity!");
                return;
            }
            break;
            
        case PAUSED:
            if(GameInitSDK.mRepeatCreate){
                Log.i("uc","AppActivity:onPause is repeat activity!");
                return;
            }
            break;
            
        case STOPPED:
            if(GameInitSDK.mRepeatCreate){
                Log.i("uc","onStop is repeat activity!");
                return;
            }
            break;
            
        case DESTROYED:
            if(GameInitSDK.mRepeatCreate){
                Log.i("uc","onDestroy is repeat activity!");
                return;
            }
            break;
    }

	}

	/**
	 * Required by LifeCycle; configuration changes trigger nothing here.
	 */
	@Override
	public void onConfigurationChanged(Configuration config) {
	}
	
	@Override
	public void dispose() {
		// Removes both listeners the constructor added, so the wrapper stops calling back into a
		// disposed context.
		if (activityWrapper != null) {
			activityWrapper.removeActivityResultListener(this);
			activityWrapper.removeActivityStateChangeListner(this);
		}
	}

	/**
	 * Each call builds new function objects and stores them under the same keys, so the returned
	 * map is the shared field, not a copy.
	 */
	@Override
	public Map<String, FREFunction> getFunctions() 
	{		
		// Login, account and payment commands are registered first; their key strings come from
		// petFunctionName.
		functionMap.put(petFunctionName.Cmd_InitSDK, new GameInitSDK() );
		functionMap.put(petFunctionName.Cmd_GetChanelStr, new GameGetChanelStr() );
		functionMap.put(petFunctionName.Cmd_Login, new GameLoginSDK() );
		functionMap.put(petFunctionName.Cmd_Logout, new GameLoginOutSDK() );
		functionMap.put(petFunctionName.Cmd_AccountSwitch, new GameAccountSwitchSDK());
		functionMap.put(petFunctionName.Cmd_SubmitExtendData, new GameSubmitExtendData());
		functionMap.put(petFunctionName.Cmd_Pay, new GamePetPayCharge());
		functionMap.put(petFunctionName.Cmd_ResetPay, new GameResetPayCharge());
		
		functionMap.put(petFunctionName.Cmd_ShowFloatButton,new GameShowToolBar());
		functionMap.put(petFunctionName.Cmd_GetAnnouncementInfo, new GameAnnouncementInfo());
		functionMap.put(petFunctionName.Cmd_Openweb, new GameOpenWeb());
		functionMap.put(petFunctionName.Cmd_ExitSDK, new GameExitSDK());
		functionMap.put(petFunctionName.Cmd_ForceExit, new GameForceExit());
		functionMap.put(petFunctionName.Cmd_UmengManualUpdate, new GameUmengManualUpdate());
		functionMap.put(petFunctionName.Cmd_UmengShowUpdateDialog, new GameUmengUpdateDialog());
		functionMap.put(petFunctionName.Cmd_RealNameRegister, new GameRealNameRegister());
		functionMap.put(petFunctionName.Cmd_AntiAddictionQuery, new GameAntiAddictionQuery());
		
		// With all keys distinct, the map holds 18 entries after this line.
		functionMap.put(petFunctionName.Cmd_LogMasgeForAS, new GameLogMasgeForAS());
		
		return functionMap;
	}
	
	/**
	 * Walks every nested class of the named class and, for each declared field, asks the context
	 * for the id named by the nested class's simple name, a dot and the field name. For example,
	 * field icon in nested class drawable is looked up as "drawable.icon". Any lookup or
	 * reflection failure is thrown to the caller.
	 */
	public static void setResourctID(String classname,FREContext context) throws Exception
	{
		Class<?> classR=Class.forName(classname);
		Class<?> resourceTypes[]=classR.getDeclaredClasses();
		for(int i=0;i<resourceTypes.length;i++)
        {
			Class<?> resourceType=resourceTypes[i];
			Field fields[]=resourceType.getDeclaredFields();
			for(int j=0;j<fields.length;j++)
			{
				Field f=fields[j];
	            f.setAccessible(true);
	            // A fresh instance is created per field, so each nested class needs an accessible
	            // no-argument constructor; for a static field Field.set ignores this target
	            // object.
	            Object object=resourceType.newInstance();
                int id=context.getResourceId(resourceType.getSimpleName()+"."+f.getName());
				f.set(object,id);
			}
        }
	}
}
