// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.AdSlot.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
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










    public com.bytedance.sdk.openadsdk.AdSlot build() {










      return null;










    }











    public Object setAdCount(int p0) {










      return null;










    }











    public Object setCodeId(String p0) {










      return null;










    }











    public Object setImageAcceptedSize(int p0, int p1) {










      return null;










    }











    public void setMediaExtra(String p0) {










    }











    public void setNativeAdType(int p0) {










    }











    public void setOrientation(int p0) {










    }











    public void setRewardAmount(int p0) {










    }











    public void setRewardName(String p0) {










    }











    public void setSupportDeepLink(boolean p0) {










    }











    public void setUserID(String p0) {










    }










  }
}
