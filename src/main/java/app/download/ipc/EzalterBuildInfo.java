/*
 * Fixed constants describing this build: release type, not debuggable, application id, version
 * code 1 and version name.
 */
package app.download.ipc;

public final class EzalterBuildInfo {

    public static final boolean debug = false;
    public static final String applicationId = "com.daltedex.ezalter";
    public static final String buildType = "release";
    public static final String flavor = "";
    public static final int versionCode = 1;
    public static final String versionName = "1.0";
}
