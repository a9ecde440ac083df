// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.core.f.q.
package com.bytedance.sdk.openadsdk.core.f;

public class q {
  public String g() {
    return null;
  }

  public String i() {
    return null;
  }

  public String j() {
    return null;
  }
}
