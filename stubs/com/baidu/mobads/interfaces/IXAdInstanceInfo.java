// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.interfaces.IXAdInstanceInfo.
package com.baidu.mobads.interfaces;

public interface IXAdInstanceInfo {
  default String getAction() {
    return null;
  }

  default int getActionType() {
    return 0;
  }

  default Object getAdId() {
    return null;
  }

  default com.baidu.mobads.interfaces.IXAdRequestInfo getAdRequestInfo() {
    return null;
  }

  default String getAppName() {
    return null;
  }

  default String getAppPackageName() {
    return null;
  }

  default long getAppSize() {
    return 0;
  }

  default java.util.List<String> getCloseTrackers() {
    return null;
  }

  default com.baidu.mobads.interfaces.IXAdInstanceInfo.CreativeType getCreativeType() {
    return null;
  }

  default java.util.List<String> getCstartcardTrackers() {
    return null;
  }

  default String getDescription() {
    return null;
  }

  default java.util.List<String> getFullScreenTrackers() {
    return null;
  }

  default String getHtmlSnippet() {
    return null;
  }

  default String getIconUrl() {
    return null;
  }

  default int getMainMaterialHeight() {
    return 0;
  }

  default int getMainMaterialWidth() {
    return 0;
  }

  default String getMainPictureUrl() {
    return null;
  }

  default org.json.JSONObject getOriginJsonObject() {
    return null;
  }

  default com.baidu.mobads.interfaces.IXAdProdInfo getProdInfo() {
    return null;
  }

  default Object getQueryKey() {
    return null;
  }

  default java.util.List<String> getStartTrackers() {
    return null;
  }

  default java.util.List<String> getThirdClickTrackingUrls() {
    return null;
  }

  default java.util.List<String> getThirdImpressionTrackingUrls() {
    return null;
  }

  default String getTitle() {
    return null;
  }

  default int getVideoDuration() {
    return 0;
  }

  default String getVideoUrl() {
    return null;
  }

  default void setActionOnlyWifi(boolean p0) {
  }

  class CreativeType {

    public static com.baidu.mobads.interfaces.IXAdInstanceInfo.CreativeType HTML;

    public static com.baidu.mobads.interfaces.IXAdInstanceInfo.CreativeType HYBRID;

    public static com.baidu.mobads.interfaces.IXAdInstanceInfo.CreativeType RM;

    public static com.baidu.mobads.interfaces.IXAdInstanceInfo.CreativeType VIDEO;

    public Object getValue() {
      return null;
    }

  }

  class getCreativeType {
  }
}
