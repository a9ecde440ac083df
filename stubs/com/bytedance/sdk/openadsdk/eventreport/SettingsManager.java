// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.eventreport.SettingsManager.
package com.bytedance.sdk.openadsdk.eventreport;

public interface SettingsManager {
  default void flushEvents(String p0) {
  }

  default void sendEvents(String p0, java.util.List<String> p1, boolean p2) {
  }

  default void shutdown() {
  }
}
