// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.core.config.ConfigUpdater.
package com.bytedance.sdk.openadsdk.core.config;

public interface ConfigUpdater {
  void onConfigFetched(org.json.JSONObject p0);

  void onFetchFailed();
}
