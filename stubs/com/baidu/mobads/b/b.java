// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.b.b.
package com.baidu.mobads.b;

public class b implements java.lang.Runnable {
  public b(Object p0) {
  }

  public void run() {
  }
}
