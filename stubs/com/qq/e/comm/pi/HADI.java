// Stand-in for GDT (Tencent ads SDK) com.qq.e.comm.pi.HADI: plugin interface of a hybrid ad.
package com.qq.e.comm.pi;

public interface HADI {
  void loadUrl(String url);
}
