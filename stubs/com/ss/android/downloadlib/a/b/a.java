// Stand-in for the Pangle (ByteDance) download library com.ss.android.downloadlib.a.b.a.
package com.ss.android.downloadlib.a.b;

public class a extends Exception {
  public a(String message) {
    super(message);
  }

  public int a() {
    return 0;
  }

  public long b() {
    return 0;
  }

  public String c() {
    return null;
  }
}
