// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.proxy.VideoCacheConfig.
package com.bytedance.sdk.openadsdk.proxy;

public class VideoCacheConfig {
  public static boolean DEBUG;

  public static boolean enabled;

  public static int level;

  public static boolean networkOnly;

  public static boolean verbose;
}
