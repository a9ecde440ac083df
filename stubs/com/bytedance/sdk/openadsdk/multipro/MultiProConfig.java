// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.multipro.MultiProConfig.
package com.bytedance.sdk.openadsdk.multipro;

public class MultiProConfig {
  public static Object authority;

  public static Object baseUri;

  public static Object uriPrefix;
}
