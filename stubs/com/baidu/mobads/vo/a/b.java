// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.vo.a.b.
package com.baidu.mobads.vo.a;

public class b {
  public Object c() {
    return null;
  }
}
