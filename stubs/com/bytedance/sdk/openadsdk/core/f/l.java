// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.core.f.l.
package com.bytedance.sdk.openadsdk.core.f;

public class l {
  public int b;

  public l() {
  }
}
