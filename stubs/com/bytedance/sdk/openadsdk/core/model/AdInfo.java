// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.core.model.AdInfo.
package com.bytedance.sdk.openadsdk.core.model;

public class AdInfo {
  public com.bytedance.sdk.openadsdk.core.model.AdInfo getAdCode() {
    return null;
  }

  public Object getAdId() {
    return null;
  }

  public int getAdType() {
    return 0;
  }

  public com.bytedance.sdk.openadsdk.core.model.DeepLinkInfo getAppInfo() {
    return null;
  }

  public com.bytedance.sdk.openadsdk.core.model.AdInfo getCacheInfo() {
    return null;
  }

  public long getCreateTime() {
    return 0;
  }

  public com.bytedance.sdk.openadsdk.core.model.AdInfo.DeepLink getDeepLink() {
    return null;
  }

  public com.bytedance.sdk.openadsdk.core.model.DeepLinkInfo getDeepLinkInfo() {
    return null;
  }

  public com.bytedance.sdk.openadsdk.core.model.DownloadAppInfo getDownloadAppInfo() {
    return null;
  }

  public com.bytedance.sdk.openadsdk.core.model.AdInfo getDownloadInfo() {
    return null;
  }

  public com.bytedance.sdk.openadsdk.core.model.AdInfo.DownloadModel getDownloadModel() {
    return null;
  }

  public int getDownloadState() {
    return 0;
  }

  public int getDownloadType() {
    return 0;
  }

  public String getEventParams() {
    return null;
  }

  public String getExtJson() {
    return null;
  }

  public String getExtra() {
    return null;
  }

  public java.util.List<String> getFilterKeywords() {
    return null;
  }

  public java.util.List<String> getFilterKeywordsList() {
    return null;
  }

  public String getId() {
    return null;
  }

  public int getInteractionType() {
    return 0;
  }

  public String getKey() {
    return null;
  }

  public String getLogExtra() {
    return null;
  }

  public int getRecordMode() {
    return 0;
  }

  public com.bytedance.sdk.openadsdk.core.model.AdInfo.TrackInfo getTrackInfo() {
    return null;
  }

  public String getUrl() {
    return null;
  }

  public com.bytedance.sdk.openadsdk.core.model.AdMaterial getVideo() {
    return null;
  }

  public com.bytedance.sdk.openadsdk.core.model.AdVideoMeta getVideoMeta() {
    return null;
  }

  public String getZipUrl() {
    return null;
  }

  public boolean isCacheEnabled() {
    return false;
  }

  public boolean isDirectDownload() {
    return false;
  }

  public boolean isDownloadAd() {
    return false;
  }

  public boolean isFlagged() {
    return false;
  }

  public boolean isVideo() {
    return false;
  }

  public boolean isVideoAd() {
    return false;
  }

  public com.bytedance.sdk.openadsdk.core.model.AdInfo.ToJson toJson() {
    return null;
  }

  public static class CacheInfo {
  }

  public static class DeepLink {

    public String getDeepLinkUrl() {
      return null;
    }

  }

  public static class DownloadModel {

    public int getType() {
      return 0;
    }

  }

  public static class ToJson {
  }

  public static class TrackInfo {

    public String getEventName() {
      return null;
    }

    public long getStartTime() {
      return 0;
    }

    public int getType() {
      return 0;
    }

  }
}
