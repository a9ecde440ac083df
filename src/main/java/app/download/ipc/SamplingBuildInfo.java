/*
 * Compile-time build constants for the sampling module; being static final literals, they are
 * inlined into any code that reads them.
 */
package app.download.ipc;

/**
 * Generated build information for the sampling module.
 * 生成的构建信息,用于采样模块。
 */
public final class SamplingBuildInfo {
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0.3";
    public static final String BUILD_TYPE = "release";
    public static final String APPLICATION_ID = "com.eldedor.android.sampling";
    public static final String FLAVOR = "";
}
