// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.eventreport.ReportStore.
package com.bytedance.sdk.openadsdk.eventreport;

public interface ReportStore {
  default void deleteEvent(com.bytedance.sdk.openadsdk.eventreport.ReportEvent p0) {
  }

  default void insertEvent(com.bytedance.sdk.openadsdk.eventreport.ReportEvent p0) {
  }

  default java.util.List<com.bytedance.sdk.openadsdk.eventreport.ReportEvent> queryEvents() {
    return null;
  }

  default void updateEvent(com.bytedance.sdk.openadsdk.eventreport.ReportEvent p0) {
  }
}
