package app.download.ipc;

/**
 * Build configuration constants for the application.
 */
public final class CloudBasicBuildConfig {
    
    /** True if this is a debug build */
    public static final boolean DEBUG = false;
    
    /** Application ID / Package name */
    public static final String APPLICATION_ID = "com.cloud.basic";

    public static final String BUILD_TYPE = "release";

    public static final String FLAVOR = "";

    public static final String VERSION_NAME = "1.0";

    public static final int VERSION_CODE = 1;
}
