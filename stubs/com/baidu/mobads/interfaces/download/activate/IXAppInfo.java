// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.interfaces.download.activate.IXAppInfo.
package com.baidu.mobads.interfaces.download.activate;

public interface IXAppInfo {
  Object getAdId();

  void setAdId(Object p0);

  void setAppSize(Object p0);

  void setClickTime(Object p0);

  void setPackageName(Object p0);

  void setProd(Object p0);

  void setQk(Object p0);

  void setTooLarge(Object p0);
}
