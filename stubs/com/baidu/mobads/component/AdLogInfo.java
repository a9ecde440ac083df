// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.component.AdLogInfo.
package com.baidu.mobads.component;

public class AdLogInfo {
  public AdLogInfo() {
  }

  public void setAdPlaceId(Object p0) {
  }

  public void setQk(Object p0) {
  }

  public void setVideoUrl(String p0) {
  }
}
