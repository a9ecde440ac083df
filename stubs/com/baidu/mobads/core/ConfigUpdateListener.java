// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.core.ConfigUpdateListener.
package com.baidu.mobads.core;

public class ConfigUpdateListener {
  public ConfigUpdateListener(Runnable p0, double p1) {
  }
}
