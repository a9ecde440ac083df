// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.BaiduNativeH5AdView.
package com.baidu.mobads;

public class BaiduNativeH5AdView {
  public Object getAdPlacement() {
    return null;
  }
}
