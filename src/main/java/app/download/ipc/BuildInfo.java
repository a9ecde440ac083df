/*
 * Holds fixed build constants (version, build type, flavor, debug flag, application id) as
 * compile-time values that javac inlines into callers.
 */
package app.download.ipc;

/**
 * 构建信息
 */
public final class BuildInfo {

    public static final String versionName = "1.0";
    public static final String buildType = "release";
    public static final String flavor = "";
    public static final boolean debug = false;
    public static final int versionCode = 1;
    public static final String applicationId = "com.shuyu.gsyvideoplayer";
}
