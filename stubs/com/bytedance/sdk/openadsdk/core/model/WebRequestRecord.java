// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.core.model.WebRequestRecord.
package com.bytedance.sdk.openadsdk.core.model;

public class WebRequestRecord {
  public WebRequestRecord() {
  }

  public void setHeaders(java.util.Map<String,String> p0) {
  }

  public void setHtml(String p0) {
  }

  public void setUrl(String p0) {
  }

  public Object toJson() {
    return null;
  }
}
