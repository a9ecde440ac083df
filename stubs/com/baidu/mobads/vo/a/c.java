// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.vo.a.c.
package com.baidu.mobads.vo.a;

public class c {
  public Object b;

  public c(android.content.Context p0, com.baidu.mobads.interfaces.download.activate.IXAppInfo p1) {
  }

  public java.util.Map<String,String> c() {
    return null;
  }
}
