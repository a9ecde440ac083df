// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.R.
package com.bytedance.sdk.openadsdk;

public class R {
  public static Object color;

  public static Object dimen;

  public static Object drawable;

  public static Object id;

  public static Object layout;

  public static Object string;

  public static Object style;
}
