// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.AppActivity.
package com.baidu.mobads;

public class AppActivity {
  public static boolean ccc() {
    return false;
  }

  public static Class<?> getActivityClass() {
    return null;
  }

  public static String getPageOption() {
    return null;
  }

  public static String getPageStyle() {
    return null;
  }

  public static boolean useSerializedExtras() {
    return false;
  }

  public static class ccc {

    public Object backgroundColor;

    public Object closeColor;

    public Object progressColor;

    public Object titleColor;
  }
}
