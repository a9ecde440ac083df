// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.AdSlot.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
  public Object getActivity() {
    return null;
  }

  public Object getAdCount() {
    return null;
  }

  public String getCodeId() {
    return null;
  }

  public Object getImgAcceptedHeight() {
    return null;
  }

  public Object getImgAcceptedWidth() {
    return null;
  }

  public Object getMediaExtra() {
    return null;
  }

  public Object getNativeAdType() {
    return null;
  }

  public Object getOrientation() {
    return null;
  }

  public com.baidu.mobads.interfaces.IXAdProdInfo getProdInfo() {
    return null;
  }

  public Object getRewardAmount() {
    return null;
  }

  public Object getRewardName() {
    return null;
  }

  public Object getUserID() {
    return null;
  }

  public Object isSupportDeepLink() {
    return null;
  }

  public static class Builder {

    public Builder() {
    }

    public com.bytedance.sdk.openadsdk.AdSlot build() {
      return new com.bytedance.sdk.openadsdk.AdSlot();
    }

    public com.bytedance.sdk.openadsdk.AdSlot.Builder setAdCount(int p0) {
      return this;
    }

    public com.bytedance.sdk.openadsdk.AdSlot.Builder setCodeId(String p0) {
      return this;
    }

    public com.bytedance.sdk.openadsdk.AdSlot.Builder setExpressViewAcceptedSize(int p0, int p1) {
      return this;
    }

    public com.bytedance.sdk.openadsdk.AdSlot.Builder setImageAcceptedSize(int p0, int p1) {
      return this;
    }

    public com.bytedance.sdk.openadsdk.AdSlot.Builder setMediaExtra(String p0) {
      return this;
    }

    public void setNativeAdType(int p0) {
    }

    public com.bytedance.sdk.openadsdk.AdSlot.Builder setOrientation(int p0) {
      return this;
    }

    public void setRewardAmount(int p0) {
    }

    public void setRewardName(String p0) {
    }

    public com.bytedance.sdk.openadsdk.AdSlot.Builder setSupportDeepLink(boolean p0) {
      return this;
    }

    public void setUserID(String p0) {
    }

  }
}
