// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.utils.LogUtils: writes its messages to the Android log.
package com.baidu.mobads.utils;

public class LogUtils {
  public void e(Exception p0) {
    android.util.Log.e("LogUtils", "", p0);
  }

  private static final LogUtils SHARED_INSTANCE = new LogUtils();

  public static com.baidu.mobads.utils.LogUtils getInstance() {
    return SHARED_INSTANCE;
  }
}
