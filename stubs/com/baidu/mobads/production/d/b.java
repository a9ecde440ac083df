// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.production.d.b.
package com.baidu.mobads.production.d;

public class b implements java.lang.Runnable {
  public b(Object p0) {
  }

  public void run() {
  }
}
