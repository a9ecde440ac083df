// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.core.f.a.
package com.bytedance.sdk.openadsdk.core.f;

public class a {
  public java.util.List<Object> c() {
    return null;
  }
}
