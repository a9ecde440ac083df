// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.g.a.CacheDirectory.
package com.bytedance.sdk.openadsdk.g.a;

public class CacheDirectory {
  public java.io.File rootDir;
}
