// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.eventreport.ReportEvent.
package com.bytedance.sdk.openadsdk.eventreport;

public class ReportEvent {
  public ReportEvent(String p0, String p1, boolean p2, int p3) {
  }

  public String getRequestId() {
    return null;
  }

  public int getRetryCount() {
    return 0;
  }

  public String getUrl() {
    return null;
  }

  public void setRetryCount(int p0) {
  }

  public boolean shouldReplaceMacros() {
    return false;
  }
}
