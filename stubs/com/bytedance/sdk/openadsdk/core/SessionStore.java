// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.core.SessionStore.
package com.bytedance.sdk.openadsdk.core;

public class SessionStore {
  public static Object forSession(boolean p0) {
    return null;
  }
}
