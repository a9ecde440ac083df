// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.vo.XAdInstanceInfo.
package com.baidu.mobads.vo;

public class XAdInstanceInfo {
  public CharSequence getLocalCreativeURL() {
    return null;
  }

  public void setAction(String p0) {
  }

  public void setSplash3DLocalUrl(String p0) {
  }
}
