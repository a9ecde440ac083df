// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.openad.d.b.
package com.baidu.mobads.openad.d;

public class b {
  public int e;

  public void a(Object p0) {
  }
}
