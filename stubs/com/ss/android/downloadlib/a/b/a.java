// Stand-in for the Pangle (ByteDance) download library com.ss.android.downloadlib.a.b.a.
package com.ss.android.downloadlib.a.b;

public class a extends RuntimeException {
  public a(String message) {
    super(message);
  }

  public a(int p0) {
  }

  public a(int p0, int p1) {
  }

  public a(int p0, int p1, String p2) {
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
