// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.network.RequestParams.
package com.bytedance.sdk.openadsdk.network;

public class RequestParams {
  public RequestParams(boolean p0) {
  }

  public void setAdId(Object p0) {
  }

  public void setAdType(int p0) {
  }

  public void setCodeId(String p0) {
  }

  public void setExtra(String p0) {
  }

  public void setSlotTag(Object p0) {
  }
}
