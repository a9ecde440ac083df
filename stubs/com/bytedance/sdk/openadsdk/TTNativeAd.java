// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.TTNativeAd.
package com.bytedance.sdk.openadsdk;

public class TTNativeAd {

  public static class AdInteractionListener {

  }
}
