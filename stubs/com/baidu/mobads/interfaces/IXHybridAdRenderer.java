// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.interfaces.IXHybridAdRenderer.
package com.baidu.mobads.interfaces;

public interface IXHybridAdRenderer {
  void setCustomerWebView(android.webkit.WebView p0);

  boolean shouldOverrideUrlLoading(android.webkit.WebView p0, String p1);
}
