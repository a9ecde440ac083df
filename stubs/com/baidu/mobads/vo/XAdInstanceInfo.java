// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.vo.XAdInstanceInfo.
package com.baidu.mobads.vo;

public class XAdInstanceInfo implements com.baidu.mobads.interfaces.IXAdInstanceInfo {
  public XAdInstanceInfo(org.json.JSONObject p0) {
  }

  public String getLocalCreativeURL() {
    return null;
  }

  public void setAction(String p0) {
  }

  public void setSplash3DLocalUrl(String p0) {
  }
}
