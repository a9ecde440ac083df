// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.production.interstitial2.b.
package com.baidu.mobads.production.interstitial2;

public class b {
}
