// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.common.ExpandedTouchDelegate.
package com.bytedance.sdk.openadsdk.common;

public class ExpandedTouchDelegate extends android.view.TouchDelegate {
}
