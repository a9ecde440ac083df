// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.core.video.b.j.
package com.bytedance.sdk.openadsdk.core.video.b;

public class j extends com.bytedance.sdk.openadsdk.TTRewardVideoAd {
  public j(android.content.Context p0, com.bytedance.sdk.openadsdk.core.f.k p1, com.bytedance.sdk.openadsdk.AdSlot p2) {
  }

  public void a(String p0) {
  }
}
