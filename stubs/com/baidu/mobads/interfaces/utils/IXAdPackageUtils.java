// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.interfaces.utils.IXAdPackageUtils.
package com.baidu.mobads.interfaces.utils;

public interface IXAdPackageUtils {
  default void b(com.baidu.mobads.openad.broadcast.d.BType p0, java.io.File p1) {
  }

  default com.baidu.mobads.interfaces.utils.IXAdPackageUtils.ApkInfo getLocalApkFileInfo(android.content.Context p0, String p1) {
    return null;
  }

  default void installApk(android.content.Context p0, String p1) {
  }

  default boolean isInstalled(android.content.Context p0, String p1) {
    return false;
  }

  default void openApp(android.content.Context p0, String p1) {
  }

  default boolean sendAPOInfo(android.content.Context p0, com.baidu.mobads.command.a_2 p1, String p2, int p3, int p4, int p5) {
    return false;
  }

  class ApkInfo {

    public String packageName;
  }
}
