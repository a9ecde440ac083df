// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.interfaces.utils.IXAdLogger: writes its messages to the Android log.
package com.baidu.mobads.interfaces.utils;

public interface IXAdLogger {
  default void d(Object p0) {
    android.util.Log.d("IXAdLogger", String.valueOf(p0));
  }

  default void d(String p0, Object p1) {
    android.util.Log.d("IXAdLogger", String.valueOf(p0) + " " + String.valueOf(p1));
  }

  default void d(String p0, int p1, Object[] p2) {
    android.util.Log.d("IXAdLogger", String.valueOf(p0) + " " + String.valueOf(p1) + " " + java.util.Arrays.toString(p2));
  }

  default void d(String p0, Object p1, Object p2) {
    android.util.Log.d("IXAdLogger", String.valueOf(p0) + " " + String.valueOf(p1) + " " + String.valueOf(p2));
  }

  default void e(Object p0) {
    android.util.Log.e("IXAdLogger", String.valueOf(p0));
  }

  default void e(String p0, String p1) {
    android.util.Log.e("IXAdLogger", String.valueOf(p0) + " " + String.valueOf(p1));
  }

  default void i(String p0) {
    android.util.Log.i("IXAdLogger", String.valueOf(p0));
  }

  default void w(String p0) {
    android.util.Log.w("IXAdLogger", String.valueOf(p0));
  }

  default void w(String p0, String p1) {
    android.util.Log.w("IXAdLogger", String.valueOf(p0) + " " + String.valueOf(p1));
  }
}
