// Stand-in for GDT (Tencent ads SDK) com.qq.e.ads.rewardvideo.RewardVideoAD: a load answers "no ad".
package com.qq.e.ads.rewardvideo;

import android.content.Context;

import com.qq.e.comm.a;

public class RewardVideoAD {
  private final RewardVideoADListener listener;

  public RewardVideoAD(Context context, String appId, String posId, RewardVideoADListener listener) {
    this.listener = listener;
  }

  public void loadAD() {
    a.postNoAd(new Runnable() {
      @Override
      public void run() {
        if (listener != null) {
          listener.onError(a.a(5004));
        }
      }
    });
  }

  public void showAD() {
  }
}
