// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.production.b_2.
package com.baidu.mobads.production;

public class b_2 {
  public Object adType;

  public Object customRequest;

  public void a(Object p0) {
  }

  public android.app.Activity getActivity() {
    return null;
  }

  public android.content.Context getApplicationContext() {
    return null;
  }

  public void m() {
  }

  public void p() {
  }

  public void start() {
  }

  public b_2(android.content.Context p0) {
  }
}
