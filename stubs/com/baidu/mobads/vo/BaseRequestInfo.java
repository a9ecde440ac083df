// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.vo.BaseRequestInfo.
package com.baidu.mobads.vo;

public class BaseRequestInfo {
  public String buildRequestUrl() {
    return null;
  }

  public BaseRequestInfo(android.content.Context p0, android.app.Activity p1, com.baidu.mobads.interfaces.IXAdConstants4PDK.SlotType p2) {
  }
}
