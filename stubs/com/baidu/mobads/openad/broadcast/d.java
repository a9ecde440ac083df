// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.openad.broadcast.d.
package com.baidu.mobads.openad.broadcast;

public class d {
  public Object b;

  public d(android.content.Context p0) {
  }
}
