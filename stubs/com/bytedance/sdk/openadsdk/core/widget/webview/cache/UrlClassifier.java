// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.core.widget.webview.cache.UrlClassifier.
package com.bytedance.sdk.openadsdk.core.widget.webview.cache;

public class UrlClassifier {
  public static com.bytedance.sdk.openadsdk.core.widget.webview.cache.UrlClassifier.UrlType classify(String p0) {
    return null;
  }

  public static class UrlType {

    public static com.bytedance.sdk.openadsdk.core.widget.webview.cache.UrlClassifier.UrlType PAGE;

    public String getValue() {
      return null;
    }

  }
}
