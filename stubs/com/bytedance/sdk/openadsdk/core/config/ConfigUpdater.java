// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.core.config.ConfigUpdater.
package com.bytedance.sdk.openadsdk.core.config;

public interface ConfigUpdater {
  default void load() {
  }

  default void update(org.json.JSONObject p0) {
  }

  default String getCustomTag() {
    return null;
  }

  default String getFallbackTag() {
    return null;
  }

  default int getTimeoutMs() {
    return 0;
  }

  default boolean isCacheEnabled() {
    return false;
  }

  default boolean isFeatureFlagQEnabled() {
    return false;
  }

  default boolean isLogEnabled() {
    return false;
  }

  default boolean isTrackEnabled() {
    return false;
  }

  default void onConfigFetched(org.json.JSONObject p0) {
  }

  default void onFetchFailed() {
  }
}
