// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.BaiduNativeH5AdView.
package com.baidu.mobads;

public class BaiduNativeH5AdView {
  public com.baidu.mobads.BaiduNativeH5AdView.AdPlacement getAdPlacement() {
    return null;
  }

  public static class AdPlacement {

    public void ccc(com.baidu.mobads.interfaces.IXAdResponseInfo p0) {
    }

    public String ccm() {
      return null;
    }

  }
}
