// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.player.SurfaceCallback.
package com.baidu.mobads.player;

public interface SurfaceCallback {
  default void onSurfaceDestroyed() {
  }

  default void onSurfaceReady(android.view.Surface p0) {
  }
}
