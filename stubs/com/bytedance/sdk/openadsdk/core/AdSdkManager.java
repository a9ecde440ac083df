// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.core.AdSdkManager.
package com.bytedance.sdk.openadsdk.core;

public class AdSdkManager {
  public java.io.File createTempFile(String p0, java.io.File p1) {
    return null;
  }

  // the ad network's app id; none set here
  public String getAppId() {
    return null;
  }

  public String getAppName() {
    return null;
  }

  public String[] getDownloadEntries() {
    return null;
  }

  public com.bytedance.sdk.openadsdk.TTDownloadEventLogger getEventLogger() {
    return null;
  }

  public com.bytedance.sdk.openadsdk.core.AdSdkManager getFileCache() {
    return null;
  }

  public com.bytedance.sdk.openadsdk.core.AdSdkManager.FileCacheManager getFileCacheManager() {
    return null;
  }

  private static final AdSdkManager SHARED_INSTANCE = new AdSdkManager();

  public static com.bytedance.sdk.openadsdk.core.AdSdkManager getInstance() {
    return SHARED_INSTANCE;
  }

  public static com.bytedance.sdk.openadsdk.core.AdSdkManager getSettings() {
    return null;
  }

  public Object getStatus() {
    return null;
  }

  public long getVersion() {
    return 0;
  }

  public boolean isDownloadAllowed(int p0) {
    return false;
  }

  public boolean isEnabled() {
    return false;
  }

  public void register(java.io.File p0) {
  }

  public void setInBackground(boolean p0) {
  }

  public static class Settings {
  }

  public static class FileCache {
  }

  public static class FileCacheManager {

    public void onFileUsed(java.io.File p0) {
    }

  }
}
