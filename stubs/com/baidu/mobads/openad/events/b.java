// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.openad.events.b.
package com.baidu.mobads.openad.events;

public class b {
  public com.baidu.mobads.interfaces.IXAdProd getAdSlot() {
    return null;
  }

  public b(String p0) {
  }

  public b(String p0, Object p1) {
  }

  public b(String p0, int p1, Object p2) {
  }

  public static class p1 {
  }
}
