package app.download.ipc;

import android.util.Log;

public class DebugLog {
	static int logLevel = Log.VERBOSE;
	
    public static boolean isDebugEnabled(){
    	return logLevel <= Log.DEBUG;
    }
    
    public static void debug(String info){
    	logDebug(StringCrypto.decryptString(""), info);
    }
    
    public static void logDebug(String tag, String info) {
        if(info == null ){
        	return;
        }
        if (logLevel <= Log.DEBUG){
			Log.d(tag, info);
        }
    }

    
    public static void logWarning(String tag, String info, Throwable e) {
        if(info == null && e == null){
        	return;
        }
        if (logLevel <= Log.WARN){
            Log.w(tag, info, e);
        }
    }
}
