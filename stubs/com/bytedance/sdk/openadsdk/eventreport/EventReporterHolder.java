// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.eventreport.EventReporterHolder.
package com.bytedance.sdk.openadsdk.eventreport;

public class EventReporterHolder {
  public static com.bytedance.sdk.openadsdk.eventreport.SettingsManager getInstance() {
    return null;
  }
}
