// Stand-in for GDT (Tencent ads SDK) com.qq.e.comm.pi.POFactory: factory of the plugin's ad objects.
package com.qq.e.comm.pi;

import android.app.Service;

import com.qq.e.ads.hybrid.HybridADListener;
import com.qq.e.ads.hybrid.HybridADSetting;

public interface POFactory {
  HADI getHybridAD(HybridADSetting setting, HybridADListener listener);

  SVSD getAPKDownloadServiceDelegate(Service service);

  void config(int type, String config);
}
