// Stand-in for GDT (Tencent ads SDK) com.qq.e.comm.a: SDK environment check and error-code mapping.
package com.qq.e.comm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

public class a {
  private static final Handler MAIN = new Handler(Looper.getMainLooper());

  // Whether the host app can run the SDK (permissions and components declared).
  public static boolean a(Context context) {
    return context != null && AdUtils.checkAdComponents(context);
  }

  public static AdError a(int errorCode) {
    return AdUtils.toAdError(errorCode);
  }

  // Delivers a "no ad" answer later on the main thread, as the SDK's callbacks arrive.
  public static void postNoAd(Runnable callback) {
    MAIN.post(callback);
  }
}
