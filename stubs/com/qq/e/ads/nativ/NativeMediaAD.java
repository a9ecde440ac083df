// Stand-in for GDT (Tencent ads SDK) com.qq.e.ads.nativ.NativeMediaAD: a load answers "no ad".
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.comm.a;
import com.qq.e.comm.util.AdError;

import java.util.List;

public class NativeMediaAD {
  private final NativeMediaADListener listener;

  public NativeMediaAD(Context context, String appId, String posId, NativeMediaADListener listener) {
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

  public interface NativeMediaADListener {
    void onADLoaded(List<NativeMediaADData> list);

    void onNoAD(AdError adError);

    void onADStatusChanged(NativeMediaADData data);

    void onADError(NativeMediaADData data, AdError adError);

    void onADVideoLoaded(NativeMediaADData data);

    void onADExposure(NativeMediaADData data);

    void onADClicked(NativeMediaADData data);
  }
}
