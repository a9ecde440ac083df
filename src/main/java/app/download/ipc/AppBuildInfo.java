/*
 * Build metadata kept as static final constants that callers read directly; the debug and test
 * flags are both false, so code guarded by them stays off in this build.
 */
package app.download.ipc;

public final class AppBuildInfo {
   
	public final static String packageName = "com.solberix.tracker.menstrual.cycle.cherry";	

	public final static String flavor = "";	

	public final static String versionName = "3.1.6";	

	/**
	 * Held as a String, unlike the int buildNumber, so compare it as text.
	 */
	public final static String versionCode = "20191205110017";
	
	public final static String buildType = "release";
	
	public final static int buildNumber = 316;

	public final static boolean debug = false;
	
	public final static boolean testMode = false; 
}
