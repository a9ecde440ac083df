// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.vo.AdProdInfo.
package com.baidu.mobads.vo;

public class AdProdInfo {
  public org.json.JSONObject getAttribute() {
    return null;
  }

  public void setAttribute(org.json.JSONObject p0) {
  }
}
