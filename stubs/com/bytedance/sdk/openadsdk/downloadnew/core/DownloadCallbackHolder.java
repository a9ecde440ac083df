// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.downloadnew.core.DownloadCallbackHolder.
package com.bytedance.sdk.openadsdk.downloadnew.core;

public interface DownloadCallbackHolder {
  Object downloadCallback = null;

  com.bytedance.sdk.openadsdk.downloadnew.core.DownloadCallbackHolder.DownloadConfig downloadConfig = null;

  app.download.ipc.CrashReport eventCallback = null;

  app.download.ipc.DownloadOptions statusCallback = null;

  boolean canOpenDeepLink();

  void cancelDownload();

  void executeDownload();

  void handleAdClick();

  boolean handleDownloadClick();

  void handleMsg(android.os.Message p0);

  void init();

  boolean isFinished();

  void onDestroy();

  void onPause();

  void onResume();

  boolean openDeepLink(boolean p0);

  boolean openInstalledApp();

  void registerListener(int p0, com.bytedance.sdk.openadsdk.downloadnew.core.DownloadCallbackHolder.DownloadCallback p1);

  void setActivity(android.app.Activity p0);

  void setDownloadListener(com.bytedance.sdk.openadsdk.TTAppDownloadListener p0);

  void setView(android.view.View p0);












































  class DownloadCallback {











































    public boolean handleEvent(int p0, com.bytedance.sdk.openadsdk.core.model.AdInfo p1, String p2, String p3, Object p4) {











































      return false;











































    }











































  }


















  public static class DownloadConfig {

















  }
}
