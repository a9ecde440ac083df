// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.core.DeviceIdProvider.
package com.bytedance.sdk.openadsdk.core;

public class DeviceIdProvider {
  public static Object getAndroidId(android.content.Context p0) {
    return null;
  }

  public static Object getBuildSerial(android.content.Context p0) {
    return null;
  }

  // the device id the ad network's registration gives; none here
  public static String getDeviceId(android.content.Context p0) {
    return null;
  }

  public static Object getImsi(android.content.Context p0) {
    return null;
  }

  public static Object getOpenUdid(android.content.Context p0) {
    return null;
  }

  public static Object getSimSerialNumber(android.content.Context p0) {
    return null;
  }

  public static String getUserAgent(android.content.Context p0) {
    return null;
  }

  public static Object getUuid(android.content.Context p0) {
    return null;
  }
}
