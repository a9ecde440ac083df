// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoController.
package com.bytedance.sdk.openadsdk.core.video.nativevideo;

public class NativeVideoController {
  public app.download.ipc.Player getPlayer() {
    return null;
  }
}
