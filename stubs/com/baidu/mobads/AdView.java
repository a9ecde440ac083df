// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.AdView.
package com.baidu.mobads;

public class AdView {
  public void destroy() {
  }

  public void setListener(Object p0) {
  }

  public void setVisibility(int p0) {
  }
}
