// Stand-in for GDT (Tencent ads SDK) com.qq.e.comm.constants.CustomPkgConstants: names of the SDK's components.
package com.qq.e.comm.constants;

public class CustomPkgConstants {
  public static String getADActivityName() {
    return "com.qq.e.ads.ADActivity";
  }

  public static String getPortraitADActivityName() {
    return "com.qq.e.ads.PortraitADActivity";
  }

  public static String getLandscapeADActivityName() {
    return "com.qq.e.ads.LandscapeADActivity";
  }

  public static String getDownLoadServiceName() {
    return "com.qq.e.comm.DownloadService";
  }
}
