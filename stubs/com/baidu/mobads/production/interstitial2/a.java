// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.production.interstitial2.a.
package com.baidu.mobads.production.interstitial2;

public class a {
  public void a(android.app.Activity p0) {
  }

  public void a(Object p0, Object p1) {
  }

  public void addEventListener(String p0, com.baidu.mobads.openad.interfaces.event.IOAdEventListener p1) {
  }

  public void p() {
  }

  public void q() {
  }

  public void request() {
  }

  public boolean v() {
    return false;
  }
}
