// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.core.SessionStore.
package com.bytedance.sdk.openadsdk.core;

public class SessionStore {
  public static com.bytedance.sdk.openadsdk.core.SessionStore forSession(String p0) {
    return null;
  }

  public void record(String p0) {
  }
}
