// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.utils.SystemUtils2.
package com.baidu.mobads.utils;

public class SystemUtils2 {
  public Object getPhoneOSBrand() {
    return null;
  }
}
