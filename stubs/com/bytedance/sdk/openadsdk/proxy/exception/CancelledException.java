// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.proxy.exception.CancelledException.
package com.bytedance.sdk.openadsdk.proxy.exception;

public class CancelledException extends Exception {
  public CancelledException(String message) {
    super(message);
  }
}
