// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.interfaces.utils.IXAdLogger.
package com.baidu.mobads.interfaces.utils;

public interface IXAdLogger {
  default void d(Object p0) {
  }

  default void d(String p0, Object p1) {
  }

  default void d(String p0, int p1, Object[] p2) {
  }

  default void e(Object p0) {
  }

  default void e(String p0, String p1) {
  }

  default void i(String p0) {
  }

  default void w(String p0) {
  }

  default void w(String p0, String p1) {
  }
}
