// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.article.common.nativecrash.NativeCrashInit.
package com.bytedance.article.common.nativecrash;

public class NativeCrashInit {
  public static void registerForNativeCrash(android.content.Context p0, String p1, String p2, String p3) {
  }
}
