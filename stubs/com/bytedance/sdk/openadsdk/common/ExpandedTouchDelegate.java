// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.common.ExpandedTouchDelegate: a touch delegate over a widened area.
package com.bytedance.sdk.openadsdk.common;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

public class ExpandedTouchDelegate extends TouchDelegate {
  public ExpandedTouchDelegate(Rect bounds, View delegateView) {
    super(bounds, delegateView);
  }
}
