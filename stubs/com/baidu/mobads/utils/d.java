// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.utils.d.
package com.baidu.mobads.utils;

public class d {
  public d() {
  }

  public boolean webviewMultiProcess(android.app.Activity p0) {
    return false;
  }
}
