// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.proxy.error.CacheMismatchException.
package com.bytedance.sdk.openadsdk.proxy.error;

public class CacheMismatchException extends com.bytedance.sdk.openadsdk.proxy.exception.CacheMismatchException {
  public CacheMismatchException(String message) {
    super(message);
  }
}
