// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.production.interstitial2.InterstitialProducer.
package com.baidu.mobads.production.interstitial2;

public interface InterstitialProducer {
}
