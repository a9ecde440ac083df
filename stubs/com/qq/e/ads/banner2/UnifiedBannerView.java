// Stand-in for GDT (Tencent ads SDK) com.qq.e.ads.banner2.UnifiedBannerView: a load answers "no ad".
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.comm.a;

public class UnifiedBannerView extends FrameLayout {
  private final UnifiedBannerADListener listener;

  public UnifiedBannerView(Activity activity, String appId, String posId, UnifiedBannerADListener listener) {
    super(activity);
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

  public void destroy() {
  }
}
