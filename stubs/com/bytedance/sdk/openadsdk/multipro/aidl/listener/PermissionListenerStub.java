// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.multipro.aidl.listener.PermissionListenerStub.
package com.bytedance.sdk.openadsdk.multipro.aidl.listener;

public class PermissionListenerStub {
  public PermissionListenerStub(com.bytedance.sdk.openadsdk.common.PermissionDelegate.PermissionCallback p0) {
  }
}
