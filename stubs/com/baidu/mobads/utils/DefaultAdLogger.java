// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.utils.DefaultAdLogger: writes its messages to the Android log.
package com.baidu.mobads.utils;

public class DefaultAdLogger {
  public void d(Exception p0) {
    android.util.Log.d("DefaultAdLogger", "", p0);
  }

  private static final DefaultAdLogger SHARED_INSTANCE = new DefaultAdLogger();

  public static com.baidu.mobads.utils.DefaultAdLogger getInstance() {
    return SHARED_INSTANCE;
  }
}
