// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.downloadnew.core.AppDownloadListenerHolder.
package com.bytedance.sdk.openadsdk.downloadnew.core;

public class AppDownloadListenerHolder {
  public AppDownloadListenerHolder() {
  }

  public void addListener(com.bytedance.sdk.openadsdk.TTAppDownloadListener p0) {
  }

  public void clearListeners() {
  }

  public void onDownloadActive(Object p0, Object p1, Object p2, String p3) {
  }

  public void onDownloadFailed(Object p0, Object p1, Object p2, String p3) {
  }

  public void onDownloadFinished(Object p0, Object p1, String p2) {
  }

  public void onDownloadPaused(Object p0, Object p1, Object p2, String p3) {
  }

  public void onIdle() {
  }

  public void onInstalled(Object p0, String p1) {
  }
}
