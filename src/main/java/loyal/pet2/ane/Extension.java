/*
 * Entry point of the AIR native extension: the runtime calls createContext, which stores a new
 * ExtensionContext in a static field so SetMessageToAS can push event codes and levels to
 * ActionScript.
 */
package loyal.pet2.ane;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class Extension implements FREExtension
{
	/**
	 * Replaced on each createContext call and null before the first one.
	 */
	private static ExtensionContext context;
	public static String apkChannelString;
	public static String userChanelId;
	
	public FREContext createContext(String contextType) 
	{
		Log.i("ane", "Extension.create()");
		context = new ExtensionContext();
		return context;
	}

	public void dispose() 
	{
		Log.i("ane", "Extension.dispose()");
	}

	public void initialize() 
	{
		Log.i("ane", "Extension.initialize()");
	}
	
	public static void SetMessageToAS(String code,String level)
	{
		// Without a context, the message is only logged and never delivered.
		if(context!=null)
		{
			Log.i("petAne", "code="+code + "   level="+level);
            context.dispatchStatusEventAsync(code, level);
		}
		else
		{
			Log.i("testContextNull", "e="+code + "   p="+level);
		}
	}
}
