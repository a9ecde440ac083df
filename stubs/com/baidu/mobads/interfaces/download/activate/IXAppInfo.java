// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.interfaces.download.activate.IXAppInfo.
package com.baidu.mobads.interfaces.download.activate;

public interface IXAppInfo {
  default Object getAdId() {
    return null;
  }

  default void setAdId(Object p0) {
  }

  default void setAppSize(Object p0) {
  }

  default void setClickTime(Object p0) {
  }

  default void setPackageName(Object p0) {
  }

  default void setProd(Object p0) {
  }

  default void setQk(Object p0) {
  }

  default void setTooLarge(Object p0) {
  }
}
