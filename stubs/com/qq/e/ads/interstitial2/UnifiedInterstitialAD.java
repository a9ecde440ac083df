// Stand-in for GDT (Tencent ads SDK) com.qq.e.ads.interstitial2.UnifiedInterstitialAD: a load answers "no ad".
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.comm.a;

public class UnifiedInterstitialAD {
  private final UnifiedInterstitialADListener listener;

  public UnifiedInterstitialAD(Activity activity, String appId, String posId, UnifiedInterstitialADListener listener) {
    this.listener = listener;
  }

  public void loadAD() {
    a.postNoAd(new Runnable() {
      @Override
      public void run() {
        if (listener != null) {
          listener.onNoAD(a.a(5004));
        }
      }
    });
  }

  // Nothing was loaded, so there is nothing to show.
  public void show(Activity activity) {
    throw new IllegalStateException("no ad loaded");
  }

  public void showFullScreenAD(Activity activity) {
    throw new IllegalStateException("no ad loaded");
  }

  public void destroy() {
  }
}
