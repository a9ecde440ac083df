// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.proxy.exception.ContentMismatchException.
package com.bytedance.sdk.openadsdk.proxy.exception;

public class ContentMismatchException extends RuntimeException {
  public ContentMismatchException(String message) {
    super(message);
  }
}
