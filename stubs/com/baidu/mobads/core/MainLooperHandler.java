// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.core.MainLooperHandler.
package com.baidu.mobads.core;

public class MainLooperHandler extends android.os.Handler {
  public MainLooperHandler(android.os.Looper p0) {
  }
}
