// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.utils.n.
package com.baidu.mobads.utils;

public class n {
  public static com.baidu.mobads.interfaces.utils.IXAdLogger a() {
    return null;
  }
}
