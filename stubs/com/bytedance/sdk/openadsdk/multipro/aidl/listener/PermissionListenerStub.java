// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.multipro.aidl.listener.PermissionListenerStub.
package com.bytedance.sdk.openadsdk.multipro.aidl.listener;

public class PermissionListenerStub {
  public PermissionListenerStub(Object p0) {
  }
}
