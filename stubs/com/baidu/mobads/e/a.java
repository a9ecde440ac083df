// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.e.a.
package com.baidu.mobads.e;

public class a {
  public a(String p0) {
  }
}
