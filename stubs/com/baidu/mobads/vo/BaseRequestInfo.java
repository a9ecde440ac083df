// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.vo.BaseRequestInfo.
package com.baidu.mobads.vo;

public class BaseRequestInfo implements com.baidu.mobads.interfaces.IXAdRequestInfo {
  public Object appContext;

  public String requestUrl;

  public com.baidu.mobads.utils.UriUtils uriUtils;

  public String buildRequestUrl() {
    return null;
  }

  protected java.util.HashMap<String,String> getExtraParams() {
    return null;
  }

  public BaseRequestInfo(android.content.Context p0, android.app.Activity p1, com.baidu.mobads.interfaces.IXAdConstants4PDK.SlotType p2) {
  }

  public com.baidu.mobads.interfaces.IXAdProdInfo getProdInfo() {
    return null;
  }

  public void setActionsEnabled(boolean p0) {
  }

  public void setAdCount(int p0) {
  }

  public void setAdPlaceId(String p0) {
  }

  public void setAdPosition(int p0) {
  }

  public void setAdType(int p0) {
  }

  public void setCreativeTypes(String p0) {
  }

  public void setHeight(int p0) {
  }

  public void setSupportedActionType(String p0) {
  }

  public void setWidth(int p0) {
  }
}
