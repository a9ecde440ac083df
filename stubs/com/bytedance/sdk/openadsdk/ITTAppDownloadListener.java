// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.ITTAppDownloadListener.
package com.bytedance.sdk.openadsdk;

public interface ITTAppDownloadListener extends android.os.IInterface {
  default void onDownloadActive(long p0, long p1, String p2, String p3) {
  }

  default void onDownloadFailed(long p0, long p1, String p2, String p3) {
  }

  default void onDownloadFinished(long p0, String p1, String p2) {
  }

  default void onDownloadPaused(long p0, long p1, String p2, String p3) {
  }

  default void onIdle() {
  }

  default void onInstalled(String p0, String p1) {
  }
}
