// Stand-in for GDT (Tencent ads SDK) com.qq.e.ads.nativ.NativeExpressADView: a rendered template ad.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeExpressADView extends FrameLayout {
  public NativeExpressADView(Context context) {
    super(context);
  }

  public void render() {
  }

  public void destroy() {
  }
}
