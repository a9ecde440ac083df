// Stand-in for GDT (Tencent ads SDK) com.qq.e.ads.interstitial.InterstitialADListener.
package com.qq.e.ads.interstitial;

import com.qq.e.comm.util.AdError;

public interface InterstitialADListener {
  void onADReceive();

  void onNoAD(AdError adError);

  void onADOpened();

  void onADExposure();

  void onADClicked();

  void onADLeftApplication();

  void onADClosed();
}
