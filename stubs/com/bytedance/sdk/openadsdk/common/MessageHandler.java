// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.common.MessageHandler.
package com.bytedance.sdk.openadsdk.common;

public interface MessageHandler {
  default void sendMessageDelayed(android.os.Message p0, int p1) {
  }

  class Callback {
  }
}
