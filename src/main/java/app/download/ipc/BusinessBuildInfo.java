/*
 * Compile-time build constants: a disabled debug switch, the release build type, application id,
 * version code and name, an empty flavor and a library version string.
 */
package app.download.ipc;

public final class BusinessBuildInfo {

    public static final boolean DEBUG = false;

    public static final String BUILD_TYPE = "release";

    public static final String APPLICATION_ID = "com.daltedex.business";

    public static final int VERSION = 1;

    public static final String VERSION_NAME = "1.0.0.0";

    public static final String FLAVOR = "";

    public static final String LIBRARY_VERSION = "6.1.3.0.201911192019-proguard_serilizable-no_stringfog";
}
