// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.interfaces.utils.IXAdActivityUtils.
package com.baidu.mobads.interfaces.utils;

public interface IXAdActivityUtils {
  default Object isFullScreen(Object p0) {
    return null;
  }

  default boolean webviewMultiProcess(Object p0) {
    return false;
  }
}
