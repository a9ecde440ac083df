// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.core.DexInfo.
package com.baidu.mobads.core;

public class DexInfo {
  public Object getLocalPath() {
    return null;
  }

  public Object getUrl() {
    return null;
  }

  public double getVersion() {
    return 0;
  }

  public boolean isEnabled() {
    return false;
  }
}
