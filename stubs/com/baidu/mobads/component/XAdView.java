// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.component.XAdView.
package com.baidu.mobads.component;

public class XAdView {
  public XAdView(android.content.Context p0) {
  }

  public void setListener(Object p0) {
  }
}
