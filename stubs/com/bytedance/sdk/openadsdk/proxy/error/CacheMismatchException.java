// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.proxy.error.CacheMismatchException.
package com.bytedance.sdk.openadsdk.proxy.error;

public class CacheMismatchException extends Exception {
  public CacheMismatchException(String message) {
    super(message);
  }
}
