// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.core.splash.SplashCacheManager.
package com.bytedance.sdk.openadsdk.core.splash;

public class SplashCacheManager {
  public void clearCache() {
  }

  public static com.bytedance.sdk.openadsdk.core.splash.SplashCacheManager getInstance(android.content.Context p0) {
    return null;
  }
}
