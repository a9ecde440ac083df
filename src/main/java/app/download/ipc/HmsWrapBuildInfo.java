/*
 * Constants fixed at build time for the library: release build type, empty flavor, version code 1,
 * version name "1.0" and debug off.
 */
package app.download.ipc;

public final class HmsWrapBuildInfo {
  public static final String LIBRARY_PACKAGE = "com.daltedex.lamech.hmswrap";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final boolean DEBUG = false;
}
