// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.production.i.a.
package com.baidu.mobads.production.i;

public class a extends com.baidu.mobads.production.feeds.c {
  public a(android.content.Context p0, String p1) {
  }
}
