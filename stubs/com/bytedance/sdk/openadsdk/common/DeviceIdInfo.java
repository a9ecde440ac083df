// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.common.DeviceIdInfo.
package com.bytedance.sdk.openadsdk.common;

public class DeviceIdInfo {
  public Object latitude;

  public Object longitude;

  public DeviceIdInfo(float p0, float p1) {
  }
}
