// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.common.WebViewHelper.
package com.bytedance.sdk.openadsdk.common;

public class WebViewHelper {
  public static void loadJavascript(android.webkit.WebView p0, String p1) {
  }
}
