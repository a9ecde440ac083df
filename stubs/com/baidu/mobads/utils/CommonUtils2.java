// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.utils.CommonUtils2.
package com.baidu.mobads.utils;

public class CommonUtils2 {
  public Object getAppId(android.content.Context p0) {
    return null;
  }

  public Object getAppSec(android.content.Context p0) {
    return null;
  }

  public String getMD5(Object p0) {
    return null;
  }

  public void sendDownloadAdLog(android.content.Context p0, int p1, String p2, com.baidu.mobads.utils.CommonUtils2.recovery p3, String p4, Object p5, String p6, Object p7, String p8, String p9, int p10) {
  }





















  public static class context {




















  }





















  public static class recovery {




















  }
}
