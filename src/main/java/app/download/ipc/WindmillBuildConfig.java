/*
 * Build-time constants for package, flavor, version and build type.
 */
package app.download.ipc;

public final class WindmillBuildConfig {

    /**
     * All of these are compile-time constants, so javac copies them into callers. Any code that
     * uses them must be recompiled after a change.
     */
    public static final String APP_PACKAGE = "com.daltedex.tark.windmill";
    public static final boolean DEBUG = false;
    public static final String BUILD_FLAVOR = "";
    public static final int VERSION_CODE = 5;
    public static final String VERSION_NAME = "5.2.7";
    public static final String BUILD_TYPE = "release";

}
