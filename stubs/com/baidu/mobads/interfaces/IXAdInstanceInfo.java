// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.interfaces.IXAdInstanceInfo.
package com.baidu.mobads.interfaces;

public interface IXAdInstanceInfo {
  Object CreativeType = null;

  Object getCreativeType = null;

  Object getAction();

  int getActionType();

  Object getAdId();

  String getAppName();

  String getAppPackageName();

  long getAppSize();

  java.util.List<String> getCloseTrackers();

  com.baidu.mobads.interfaces.IXAdInstanceInfo.CreativeType getCreativeType();

  java.util.List<String> getCstartcardTrackers();

  String getDescription();

  java.util.List<String> getFullScreenTrackers();

  String getHtmlSnippet();

  String getIconUrl();

  int getMainMaterialHeight();

  int getMainMaterialWidth();

  String getMainPictureUrl();

  Object getOriginJsonObject();

  Object getQueryKey();

  java.util.List<String> getStartTrackers();

  java.util.List<String> getThirdClickTrackingUrls();

  java.util.List<String> getThirdImpressionTrackingUrls();

  String getTitle();

  int getVideoDuration();

  String getVideoUrl();

  void setActionOnlyWifi(boolean p0);











  class CreativeType {










  }


  class getCreativeType {

  }
}
