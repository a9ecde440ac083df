/*
 * Fixed build constants: application id, build type, debug flag, flavor, version code and version
 * name.
 */
package app.download.ipc;

public final class MonitorCompatBuildInfo {
    public static final String APPLICATION_ID = "com.example.app.monitorcompat2";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
}
