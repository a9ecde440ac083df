// Stand-in for the Pangle (ByteDance) download library com.ss.android.socialbase.downloader.d.c.
package com.ss.android.socialbase.downloader.d;

public class c {
  public int c() {
    return 0;
  }
}
