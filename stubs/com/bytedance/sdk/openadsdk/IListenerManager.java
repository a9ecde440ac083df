// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.IListenerManager.
package com.bytedance.sdk.openadsdk;

public interface IListenerManager extends android.os.IInterface {
  default void broadcastPermissionListener(String p0, String p1) {
  }

  default void executeAppDownloadCallback(String p0, long p1, long p2, String p3, String p4) {
  }

  default void registerPermissionListener(String p0, com.bytedance.sdk.openadsdk.multipro.aidl.listener.PermissionListenerStub p1) {
  }
}
