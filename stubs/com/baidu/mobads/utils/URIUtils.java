// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.utils.URIUtils.
package com.baidu.mobads.utils;

public class URIUtils implements com.baidu.mobads.interfaces.utils.IXAdURIUitls {
  public URIUtils() {
  }
}
