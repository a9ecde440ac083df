// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.interfaces.utils.IXAdCommonUtils.
package com.baidu.mobads.interfaces.utils;

public interface IXAdCommonUtils {
  default String encodeURIComponent(String p0) {
    return null;
  }

  default String getMD5(String p0) {
    return null;
  }

  default Object getTextEncoder(String p0) {
    return null;
  }
}
