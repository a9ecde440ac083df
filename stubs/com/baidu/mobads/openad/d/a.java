// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.openad.d.a.
package com.baidu.mobads.openad.d;

public class a {
  public a() {
  }

  public void a(com.baidu.mobads.openad.d.b p0) {
  }

  public void a(com.baidu.mobads.openad.d.b p0, Boolean p1) {
  }
}
