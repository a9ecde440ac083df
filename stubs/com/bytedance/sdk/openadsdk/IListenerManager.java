// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.IListenerManager.
package com.bytedance.sdk.openadsdk;

public interface IListenerManager {
  void broadcastPermissionListener(String p0, String p1);

  void executeAppDownloadCallback(String p0, long p1, long p2, String p3, String p4);

  void registerPermissionListener(String p0, Object p1);
}
