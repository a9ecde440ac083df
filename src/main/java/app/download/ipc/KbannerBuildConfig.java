/*
 * Holds fixed build values: a release build type, debug off, version code 1 and name "1.0", an
 * application id and an empty flavor.
 */
package app.download.ipc;

public final class KbannerBuildConfig {
  public static final boolean isDebug = false;
  public static final String applicationId = "com.example.kbanner";
  public static final String buildType = "release";
  public static final String flavor = "";
  public static final int versionCode = 1;
  public static final String versionName = "1.0";
}
