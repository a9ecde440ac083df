// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.eventreport.ReportStore.
package com.bytedance.sdk.openadsdk.eventreport;

public interface ReportStore {
  void deleteEvent(com.bytedance.sdk.openadsdk.eventreport.ReportEvent p0);

  void insertEvent(com.bytedance.sdk.openadsdk.eventreport.ReportEvent p0);

  java.util.List<com.bytedance.sdk.openadsdk.eventreport.ReportEvent> queryEvents();

  void updateEvent(com.bytedance.sdk.openadsdk.eventreport.ReportEvent p0);
}
