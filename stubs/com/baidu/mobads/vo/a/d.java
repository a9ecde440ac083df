// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.vo.a.d.
package com.baidu.mobads.vo.a;

public class d {
  public d(String p0, com.baidu.mobads.interfaces.IXAdInstanceInfo p1, com.baidu.mobads.interfaces.IXAdProdInfo p2, java.util.HashMap<String,String> p3) {
  }

  public String a(android.content.Context p0) {
    return null;
  }
}
