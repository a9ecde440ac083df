// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.vo.d.
package com.baidu.mobads.vo;

public class d {
  public String b() {
    return null;
  }

  public Object d() {
    return null;
  }

  public d(android.content.Context p0, android.app.Activity p1, com.baidu.mobads.interfaces.IXAdConstants4PDK.SlotType p2) {
  }
}
