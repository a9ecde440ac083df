// Stand-in for GDT (Tencent ads SDK) com.qq.e.ads.nativ.NativeExpressAD: a load answers "no ad".
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.comm.a;
import com.qq.e.comm.util.AdError;

import java.util.List;

public class NativeExpressAD {
  private final NativeExpressADListener listener;

  public NativeExpressAD(Context context, ADSize adSize, String appId, String posId, NativeExpressADListener listener) {
    this.listener = listener;
  }

  public void loadAD(int count) {
    a.postNoAd(new Runnable() {
      @Override
      public void run() {
        if (listener != null) {
          listener.onNoAD(a.a(5004));
        }
      }
    });
  }

  public interface NativeExpressADListener {
    void onADLoaded(List<NativeExpressADView> list);

    void onRenderFail(NativeExpressADView view);

    void onRenderSuccess(NativeExpressADView view);

    void onADExposure(NativeExpressADView view);

    void onADClicked(NativeExpressADView view);

    void onADClosed(NativeExpressADView view);

    void onADLeftApplication(NativeExpressADView view);

    void onADOpenOverlay(NativeExpressADView view);

    void onADCloseOverlay(NativeExpressADView view);

    void onNoAD(AdError adError);
  }
}
