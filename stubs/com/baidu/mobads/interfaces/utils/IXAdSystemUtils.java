// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.interfaces.utils.IXAdSystemUtils.
package com.baidu.mobads.interfaces.utils;

public interface IXAdSystemUtils {
  default Object getPhoneOSBrand() {
    return null;
  }

  default boolean is3GConnected(android.content.Context p0) {
    return false;
  }

  class adContext {
  }
}
