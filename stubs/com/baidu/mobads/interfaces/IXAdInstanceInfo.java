// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.interfaces.IXAdInstanceInfo.
package com.baidu.mobads.interfaces;

public interface IXAdInstanceInfo {
  String getAction();

  int getActionType();

  Object getAdId();

  com.baidu.mobads.interfaces.IXAdRequestInfo getAdRequestInfo();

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

  org.json.JSONObject getOriginJsonObject();

  com.baidu.mobads.interfaces.IXAdProdInfo getProdInfo();

  Object getQueryKey();

  java.util.List<String> getStartTrackers();

  java.util.List<String> getThirdClickTrackingUrls();

  java.util.List<String> getThirdImpressionTrackingUrls();

  String getTitle();

  int getVideoDuration();

  String getVideoUrl();

  void setActionOnlyWifi(boolean p0);


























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
