// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.core.splash.SplashCacheManager.
package com.bytedance.sdk.openadsdk.core.splash;

public class SplashCacheManager {
  public void clearCache() {
  }

  private static final SplashCacheManager SHARED_INSTANCE = new SplashCacheManager();

  public static com.bytedance.sdk.openadsdk.core.splash.SplashCacheManager getInstance(android.content.Context p0) {
    return SHARED_INSTANCE;
  }
}
