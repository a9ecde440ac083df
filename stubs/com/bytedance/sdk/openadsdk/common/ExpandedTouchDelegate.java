// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.common.ExpandedTouchDelegate.
package com.bytedance.sdk.openadsdk.common;

public class ExpandedTouchDelegate {

  public ExpandedTouchDelegate(android.graphics.Rect p0, android.view.View p1) {
  }
}
