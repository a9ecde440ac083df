// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.b.a.
package com.baidu.mobads.b;

public class a {
  public static com.baidu.mobads.b.a a() {
    return null;
  }

  public void a(String p0, String p1, String p2) {
  }
}
