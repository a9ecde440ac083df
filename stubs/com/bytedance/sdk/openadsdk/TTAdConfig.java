// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.TTAdConfig.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {

  public static class Builder {

    public Builder() {
    }

    public com.bytedance.sdk.openadsdk.TTAdConfig.Builder allowShowNotify(boolean p0) {
      return this;
    }

    public com.bytedance.sdk.openadsdk.TTAdConfig.Builder allowShowPageWhenScreenLock(boolean p0) {
      return this;
    }

    public com.bytedance.sdk.openadsdk.TTAdConfig.Builder appId(String p0) {
      return this;
    }

    public com.bytedance.sdk.openadsdk.TTAdConfig.Builder appName(Object p0) {
      return this;
    }

    public com.bytedance.sdk.openadsdk.TTAdConfig build() {
      return new com.bytedance.sdk.openadsdk.TTAdConfig();
    }

    public com.bytedance.sdk.openadsdk.TTAdConfig.Builder debug(boolean p0) {
      return this;
    }

    public com.bytedance.sdk.openadsdk.TTAdConfig.Builder directDownloadNetworkType(int p0, int p1, int p2, int p3, int p4) {
      return this;
    }

    public com.bytedance.sdk.openadsdk.TTAdConfig.Builder supportMultiProcess(boolean p0) {
      return this;
    }

    public com.bytedance.sdk.openadsdk.TTAdConfig.Builder titleBarTheme(int p0) {
      return this;
    }

    public com.bytedance.sdk.openadsdk.TTAdConfig.Builder useTextureView(boolean p0) {
      return this;
    }

  }
}
