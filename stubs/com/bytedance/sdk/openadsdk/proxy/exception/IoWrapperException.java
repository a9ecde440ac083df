// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.proxy.exception.IoWrapperException.
package com.bytedance.sdk.openadsdk.proxy.exception;

public class IoWrapperException extends Exception {
  public IoWrapperException(String message) {
    super(message);
  }

  public IoWrapperException(java.io.IOException p0) {
  }
}
