// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.event.model.EventMessage.
package com.bytedance.sdk.openadsdk.event.model;

public class EventMessage {
  public String getTag() {
    return null;
  }

  public void setTag(String p0) {
  }

  public void setTimestamp(long p0) {
  }
}
