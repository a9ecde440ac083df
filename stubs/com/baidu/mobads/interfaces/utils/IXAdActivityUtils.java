// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.interfaces.utils.IXAdActivityUtils.
package com.baidu.mobads.interfaces.utils;

public interface IXAdActivityUtils {
  Object isFullScreen(Object p0);

  boolean webviewMultiProcess(Object p0);
}
