// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.TTAdConfig.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {

  public static class Builder {

    public Builder() {

    }


    public com.eldedor.android.mediation.impl.tt.TTPlatform appId(String p0) {

      return null;

    }

  }
}
