// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.proxy.error.ContentMismatchException.
package com.bytedance.sdk.openadsdk.proxy.error;

public class ContentMismatchException extends RuntimeException {
  public ContentMismatchException(String message) {
    super(message);
  }
}
