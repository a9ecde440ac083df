// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.interfaces.utils.IXAdCommonUtils.
package com.baidu.mobads.interfaces.utils;

public interface IXAdCommonUtils {
  String encodeURIComponent(String p0);

  String getMD5(String p0);

  Object getTextEncoder(String p0);
}
