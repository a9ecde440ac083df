// Stand-in for GDT (Tencent ads SDK) com.qq.e.ads.splash.SplashAD: fetching the splash ad answers "no ad".
package com.qq.e.ads.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.comm.a;

public class SplashAD {
  public SplashAD(Activity activity, ViewGroup container, String appId, String posId, final SplashADListener listener) {
    a.postNoAd(new Runnable() {
      @Override
      public void run() {
        if (listener != null) {
          listener.onNoAD(a.a(5004));
        }
      }
    });
  }
}
