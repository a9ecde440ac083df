// Stand-in for GDT (Tencent ads SDK) com.qq.e.ads.contentad.ContentAD: a load answers "no ad".
package com.qq.e.ads.contentad;

import android.content.Context;

import com.qq.e.comm.a;

import java.util.List;

public class ContentAD {
  private final ContentADListener listener;

  public ContentAD(Context context, String appId, String posId, ContentADListener listener) {
    this.listener = listener;
  }

  public void loadAD(int page, int channel, boolean manual) {
    a.postNoAd(new Runnable() {
      @Override
      public void run() {
        if (listener != null) {
          listener.onNoContentAD(5004);
        }
      }
    });
  }

  public interface ContentADListener {
    void onContentADLoaded(List<ContentAdData> list);

    void onContentADStatusChanged(ContentAdData contentAdData);

    void onNoContentAD(int errorCode);

    void onContentADError(ContentAdData contentAdData, int errorCode);

    void onADVideoLoaded(ContentAdData contentAdData);
  }
}
