// Stand-in for the Pangle (ByteDance) download library com.ss.android.socialbase.downloader.d.e.
package com.ss.android.socialbase.downloader.d;

public class e {

  public e(long p0, long p1) {
  }
}
