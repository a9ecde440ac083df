// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.core.ErrorMessages.
package com.bytedance.sdk.openadsdk.core;

public class ErrorMessages {
  public static String getMessage(int p0) {
    return null;
  }
}
