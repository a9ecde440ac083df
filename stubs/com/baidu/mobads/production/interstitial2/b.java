// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.production.interstitial2.b.
package com.baidu.mobads.production.interstitial2;

public class b extends com.baidu.mobads.production.interstitial2.a {
  public b(android.content.Context p0, com.baidu.mobads.component.XAdView p1, boolean p2, String p3) {
  }
}
