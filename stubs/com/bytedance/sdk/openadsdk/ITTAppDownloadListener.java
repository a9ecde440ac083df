// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.ITTAppDownloadListener.
package com.bytedance.sdk.openadsdk;

public interface ITTAppDownloadListener {
  void onDownloadActive(long p0, long p1, String p2, String p3);

  void onDownloadFailed(long p0, long p1, String p2, String p3);

  void onDownloadFinished(long p0, String p1, String p2);

  void onDownloadPaused(long p0, long p1, String p2, String p3);

  void onIdle();

  void onInstalled(String p0, String p1);
}
