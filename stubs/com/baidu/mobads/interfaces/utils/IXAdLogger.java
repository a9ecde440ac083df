// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.interfaces.utils.IXAdLogger.
package com.baidu.mobads.interfaces.utils;

public interface IXAdLogger {
  void d(Object p0);

  void d(String p0, Object p1);

  void d(String p0, int p1, Object[] p2);

  void e(Object p0);

  void e(String p0, String p1);

  void i(String p0);

  void w(String p0);

  void w(String p0, String p1);
}
