// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.vo.a.c.
package com.baidu.mobads.vo.a;

public class c {
  public Object b;

  public java.util.Map<String,String> c() {
    return null;
  }
}
