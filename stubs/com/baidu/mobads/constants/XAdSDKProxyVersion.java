// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.constants.XAdSDKProxyVersion.
package com.baidu.mobads.constants;

public class XAdSDKProxyVersion {
  public static Object DEBUG;

  public static Object getMajorVersionNumber() {
    return null;
  }

  public static double getVersion() {
    return 0;
  }
}
