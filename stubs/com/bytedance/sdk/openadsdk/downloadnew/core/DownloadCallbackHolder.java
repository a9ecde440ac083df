// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.downloadnew.core.DownloadCallbackHolder.
package com.bytedance.sdk.openadsdk.downloadnew.core;

public interface DownloadCallbackHolder {
  Object downloadCallback = null;

  com.bytedance.sdk.openadsdk.downloadnew.core.DownloadCallbackHolder.DownloadConfig downloadConfig = null;

  app.download.ipc.CrashReport eventCallback = null;

  app.download.ipc.DownloadOptions statusCallback = null;

  default boolean canOpenDeepLink() {
    return false;
  }

  default void cancelDownload() {
  }

  default void executeDownload() {
  }

  default void handleAdClick() {
  }

  default boolean handleDownloadClick() {
    return false;
  }

  default void handleMsg(android.os.Message p0) {
  }

  default void init() {
  }

  default boolean isFinished() {
    return false;
  }

  default void onDestroy() {
  }

  default void onPause() {
  }

  default void onResume() {
  }

  default boolean openDeepLink(boolean p0) {
    return false;
  }

  default boolean openInstalledApp() {
    return false;
  }

  default void registerListener(int p0, com.bytedance.sdk.openadsdk.downloadnew.core.DownloadCallbackHolder.DownloadCallback p1) {
  }

  default void setActivity(android.app.Activity p0) {
  }

  default void setDownloadListener(com.bytedance.sdk.openadsdk.TTAppDownloadListener p0) {
  }

  default void setView(android.view.View p0) {
  }

  class DownloadCallback {

    public boolean handleEvent(int p0, com.bytedance.sdk.openadsdk.core.model.AdInfo p1, String p2, String p3, Object p4) {
      return false;
    }

  }

  public static class DownloadConfig {
  }
}
