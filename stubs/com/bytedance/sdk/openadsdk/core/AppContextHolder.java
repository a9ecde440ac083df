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

  public static com.bytedance.sdk.openadsdk.core.AppContextHolder.Config getConfig() {
    return null;
  }

  public static com.bytedance.sdk.openadsdk.core.config.ConfigUpdater getConfigUpdater() {
    return null;
  }

  public static android.content.Context getContext() {
    return null;
  }

  public static com.bytedance.sdk.openadsdk.dislike.DislikeManager getDislikeManager() {
    return null;
  }

  public static com.bytedance.sdk.openadsdk.core.AppContextHolder.EventDispatcher getEventDispatcher() {
    return null;
  }

  public static AdEventReporter getEventReporter() {
    return AdEventReporter.NONE;
  }

  // reports an ad with a screenshot of its page to the ad network; no network here: nothing is sent
  public interface AdEventReporter {
    AdEventReporter NONE = new AdEventReporter() {
      @Override
      public void report(int reportId, String remark, String adId, android.graphics.Bitmap screenshot) {
      }
    };

    void report(int reportId, String remark, String adId, android.graphics.Bitmap screenshot);
  }

  public static com.bytedance.sdk.openadsdk.core.AppContextHolder.EventUploader getEventUploader() {
    return null;
  }

  public static com.bytedance.sdk.openadsdk.report.EventWorker getEventWorker() {
    return null;
  }

  public int getLocationCacheMinutes() {
    return 0;
  }

  public static com.bytedance.sdk.openadsdk.core.AppContextHolder.LogUploader getLogUploader() {
    return null;
  }

  public static com.bytedance.sdk.openadsdk.core.AppContextHolder.ManifestSource getManifestSource() {
    return null;
  }

  public static com.bytedance.sdk.openadsdk.core.AppContextHolder.Recorder getRecorder() {
    return null;
  }

  public static com.bytedance.sdk.openadsdk.core.AppContextHolder getSettings() {
    return null;
  }

  public com.bytedance.sdk.openadsdk.core.AppContextHolder.SlotSettings getSlotSettings(String p0) {
    return null;
  }

  public static com.bytedance.sdk.openadsdk.core.AppContextHolder.StatsUploader getStatsUploader() {
    return null;
  }

  public static com.bytedance.sdk.openadsdk.core.BatchStrategy getWorkerThread() {
    return null;
  }

  public static void initAdServices() {
  }

  public static void setContext(android.content.Context p0) {
  }

  public static class EventUploader {

    public void stop() {
    }

  }

  public static class LogUploader {

    public void stop() {
    }

  }

  public static class ManifestSource {

    public com.bytedance.sdk.openadsdk.core.model.ResourceManifest getManifest() {
      return null;
    }

  }

  public static class Recorder {

    public void record(org.json.JSONObject p0, int p1) {
    }

  }

  public static class Settings {
  }

  public static class StatsUploader {

    public void stop() {
    }

  }

  public static class Config {

    public boolean isReportDisabled() {
      return false;
    }

  }

  public static class SlotSettings {

    public int preloadNetworkMode;
  }

  public static class EventDispatcher {

    public void dispatch(com.bytedance.sdk.openadsdk.event.model.EventMessage p0) {
    }

  }
}
