// Stand-in for GDT (Tencent ads SDK) com.qq.e.comm.managers.status.SDKStatus: SDK version numbers.
package com.qq.e.comm.managers.status;

public class SDKStatus {
  private static final String SDK_VERSION = "4.110.980";

  public static String getSDKVersion() {
    return SDK_VERSION;
  }

  public static String getIntegrationSDKVersion() {
    return SDK_VERSION;
  }
}
