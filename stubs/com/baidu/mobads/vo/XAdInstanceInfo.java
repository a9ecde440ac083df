// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.vo.XAdInstanceInfo.
package com.baidu.mobads.vo;

public class XAdInstanceInfo implements com.baidu.mobads.interfaces.IXAdInstanceInfo {
  public CharSequence getLocalCreativeURL() {
    return null;
  }

  public void setAction(String p0) {
  }

  public void setSplash3DLocalUrl(String p0) {
  }

  public String getAction() {
    return null;
  }

  public int getActionType() {
    return 0;
  }

  public Object getAdId() {
    return null;
  }

  public com.baidu.mobads.interfaces.IXAdRequestInfo getAdRequestInfo() {
    return null;
  }

  public String getAppName() {
    return null;
  }

  public String getAppPackageName() {
    return null;
  }

  public long getAppSize() {
    return 0;
  }

  public java.util.List<String> getCloseTrackers() {
    return null;
  }

  public com.baidu.mobads.interfaces.IXAdInstanceInfo.CreativeType getCreativeType() {
    return null;
  }

  public java.util.List<String> getCstartcardTrackers() {
    return null;
  }

  public String getDescription() {
    return null;
  }

  public java.util.List<String> getFullScreenTrackers() {
    return null;
  }

  public String getHtmlSnippet() {
    return null;
  }

  public String getIconUrl() {
    return null;
  }

  public int getMainMaterialHeight() {
    return 0;
  }

  public int getMainMaterialWidth() {
    return 0;
  }

  public String getMainPictureUrl() {
    return null;
  }

  public org.json.JSONObject getOriginJsonObject() {
    return null;
  }

  public com.baidu.mobads.interfaces.IXAdProdInfo getProdInfo() {
    return null;
  }

  public Object getQueryKey() {
    return null;
  }

  public java.util.List<String> getStartTrackers() {
    return null;
  }

  public java.util.List<String> getThirdClickTrackingUrls() {
    return null;
  }

  public java.util.List<String> getThirdImpressionTrackingUrls() {
    return null;
  }

  public String getTitle() {
    return null;
  }

  public int getVideoDuration() {
    return 0;
  }

  public String getVideoUrl() {
    return null;
  }

  public void setActionOnlyWifi(boolean p0) {
  }
}
