// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.proxy.error.CancelledException.
package com.bytedance.sdk.openadsdk.proxy.error;

public class CancelledException extends RuntimeException {
  public CancelledException(String message) {
    super(message);
  }

  public CancelledException() {
  }
}
