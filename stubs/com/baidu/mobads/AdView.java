// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.AdView: a banner view; its ad request answers "no ad".
package com.baidu.mobads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout {
  public AdView(Context context) {
    super(context);
  }

  // The banner asks for an ad once it has a listener; no ad is served, so it reports a failure.
  public void setListener(final AdViewListener listener) {
    if (listener == null) {
      return;
    }
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override
      public void run() {
        listener.onAdFailed("no ad");
      }
    });
  }

  public void destroy() {
    removeAllViews();
  }
}
