// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.utils.XAdSDKFoundationFacade.
package com.baidu.mobads.utils;

public class XAdSDKFoundationFacade {
  public static Object getInstance() {
    return null;
  }
}
