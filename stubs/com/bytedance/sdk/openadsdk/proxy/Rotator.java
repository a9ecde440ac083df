// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.proxy.Rotator.
package com.bytedance.sdk.openadsdk.proxy;

public class Rotator {
  public Rotator(Object p0) {
  }

  public boolean hasNext() {
    return false;
  }

  public com.bytedance.sdk.openadsdk.proxy.Rotator.Candidate next() {
    return null;
  }

  public static class Candidate {

    public Object host;

    public Object key;

    public Object url;

    public void markBlocked() {
    }

    public void markFailed() {
    }

  }
}
