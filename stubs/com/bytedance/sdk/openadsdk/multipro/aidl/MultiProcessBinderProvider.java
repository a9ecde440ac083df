// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.multipro.aidl.MultiProcessBinderProvider.
package com.bytedance.sdk.openadsdk.multipro.aidl;

public class MultiProcessBinderProvider {
  public static Object getBinderHolder(android.content.Context p0) {
    return null;
  }

  public static Object getInstance(android.content.Context p0) {
    return null;
  }
}
