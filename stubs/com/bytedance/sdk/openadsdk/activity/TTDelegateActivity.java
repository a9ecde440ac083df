// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.activity.TTDelegateActivity.
package com.bytedance.sdk.openadsdk.activity;

public class TTDelegateActivity {
  public static void requestPermissions(String p0, String[] p1) {
  }
}
