// Stand-in for the Pangle (ByteDance) download library com.ss.android.socialbase.downloader.d.c.
package com.ss.android.socialbase.downloader.d;

public class c {
  public int c() {
    return 0;
  }

  public c(int p0, int p1, String p2) {
  }
}
