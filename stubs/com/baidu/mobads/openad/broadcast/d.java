// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.openad.broadcast.d.
package com.baidu.mobads.openad.broadcast;

public class d {
  public com.baidu.mobads.openad.broadcast.d.BType b;

  public d(android.content.Context p0) {
  }

  public static class BType {

    public void registerReceiver(Object p0, android.content.IntentFilter p1) {
    }

  }
}
