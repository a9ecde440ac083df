// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.core.video.b.j.
package com.bytedance.sdk.openadsdk.core.video.b;

public class j {
  public void a(String p0) {
  }
}
