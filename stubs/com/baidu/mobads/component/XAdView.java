// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.component.XAdView.
package com.baidu.mobads.component;

public class XAdView {
  public void setListener(Object p0) {
  }
}
