// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.vo.a.b.
package com.baidu.mobads.vo.a;

public class b {
  public b() {
  }

  public java.util.Map<String, String> c() {
    return null;
  }
}
