// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.core.config.ConfigUpdater.
package com.bytedance.sdk.openadsdk.core.config;

public interface ConfigUpdater {
  String getCustomTag();

  String getFallbackTag();

  int getTimeoutMs();

  boolean isCacheEnabled();

  boolean isFeatureFlagQEnabled();

  boolean isLogEnabled();

  boolean isTrackEnabled();

  void load();

  void onConfigFetched(org.json.JSONObject p0);

  void onFetchFailed();

  void update(org.json.JSONObject p0);
}
