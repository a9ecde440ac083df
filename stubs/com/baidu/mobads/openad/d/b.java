// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.openad.d.b.
package com.baidu.mobads.openad.d;

public class b {
  public int e;

  public b(String p0, String p1) {
  }

  public void a(Object p0) {
  }
}
