// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.utils.UriUtils.
package com.baidu.mobads.utils;

public class UriUtils {
  public Object replaceURLWithSupportProtocol(String p0) {
    return null;
  }
}
