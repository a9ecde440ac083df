// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.interfaces.IXHybridAdRenderer.
package com.baidu.mobads.interfaces;

public interface IXHybridAdRenderer {
  default void setCustomerWebView(android.webkit.WebView p0) {
  }

  default boolean shouldOverrideUrlLoading(android.webkit.WebView p0, String p1) {
    return false;
  }
}
