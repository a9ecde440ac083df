// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.production.u.
package com.baidu.mobads.production;

public class u {
  public void a(com.baidu.mobads.openad.d.b p0, Object p1) {
  }
}
