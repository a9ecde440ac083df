// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.proxy.exception.CacheMismatchException.
package com.bytedance.sdk.openadsdk.proxy.exception;

public class CacheMismatchException extends Exception {
  public CacheMismatchException(String message) {
    super(message);
  }
}
