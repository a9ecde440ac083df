// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.multipro.aidl.MultiProcessBinderProvider.
package com.bytedance.sdk.openadsdk.multipro.aidl;

public class MultiProcessBinderProvider {
  public Object getBinder(int p0) {
    return null;
  }

  public static com.bytedance.sdk.openadsdk.multipro.aidl.MultiProcessBinderProvider getBinderHolder(android.content.Context p0) {
    return null;
  }

  private static final MultiProcessBinderProvider SHARED_INSTANCE = new MultiProcessBinderProvider();

  public static com.bytedance.sdk.openadsdk.multipro.aidl.MultiProcessBinderProvider getInstance(android.content.Context p0) {
    return SHARED_INSTANCE;
  }

  public static class BinderHolder {
  }
}
