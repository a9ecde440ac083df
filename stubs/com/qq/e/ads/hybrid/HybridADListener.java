// Stand-in for GDT (Tencent ads SDK) com.qq.e.ads.hybrid.HybridADListener.
package com.qq.e.ads.hybrid;

import com.qq.e.comm.util.AdError;

public interface HybridADListener {
  void onError(AdError adError);
}
