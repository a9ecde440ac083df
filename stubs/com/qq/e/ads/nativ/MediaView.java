// Stand-in for GDT (Tencent ads SDK) com.qq.e.ads.nativ.MediaView: container a native video ad plays in.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
  public MediaView(Context context) {
    super(context);
  }
}
