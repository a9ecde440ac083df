// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.utils.AdLogger: writes its messages to the Android log.
package com.baidu.mobads.utils;

public class AdLogger {
  public void e(Exception p0) {
    android.util.Log.e("AdLogger", "", p0);
  }

  private static final AdLogger SHARED_INSTANCE = new AdLogger();

  public static com.baidu.mobads.utils.AdLogger getInstance() {
    return SHARED_INSTANCE;
  }
}
