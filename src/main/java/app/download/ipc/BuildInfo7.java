/*
 * Compile-time build constants: a release build with debugging off, version code 1 named 1.0, and
 * an empty flavor.
 */
package app.download.ipc;

public final class BuildInfo7 {

    public static final boolean DEBUG = false;

    public static final String PACKAGE_NAME = "com.example.app";

    public static final int VERSION_CODE = 1;

    public static final String VERSION_NAME = "1.0";


    public static final String FLAVOR = "";

    public static final String BUILD_TYPE = "release";
}
