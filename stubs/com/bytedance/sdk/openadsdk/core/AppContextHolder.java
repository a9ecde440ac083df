// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.core.AppContextHolder.
package com.bytedance.sdk.openadsdk.core;

public class AppContextHolder {
  public static com.bytedance.sdk.openadsdk.core.config.AdConfig getAdConfig() {
    return null;
  }

  public static android.content.Context getAppContext() {
    return null;
  }

  public static com.bytedance.sdk.openadsdk.core.BatchStrategy getBatchStrategy() {
    return null;
  }

  public static com.bytedance.sdk.openadsdk.event.AdEventManager getConfig() {
    return null;
  }

  public static Object getConfigUpdater() {
    return null;
  }

  public static android.content.Context getContext() {
    return null;
  }

  public static com.bytedance.sdk.openadsdk.dislike.DislikeManager getDislikeManager() {
    return null;
  }

  public static app.download.ipc.EventDispatcher getEventDispatcher() {
    return null;
  }

  public static app.download.ipc.EventReporter getEventReporter() {
    return null;
  }

  public static Object getEventUploader() {
    return null;
  }

  public static com.bytedance.sdk.openadsdk.report.EventWorker getEventWorker() {
    return null;
  }

  public static Object getLogUploader() {
    return null;
  }

  public static Object getManifestSource() {
    return null;
  }

  public static Object getRecorder() {
    return null;
  }

  public static Object getSettings() {
    return null;
  }

  public static Object getStatsUploader() {
    return null;
  }

  public static Object getWorkerThread() {
    return null;
  }

  public static void initAdServices() {
  }

  public static void setContext(android.content.Context p0) {
  }
}
