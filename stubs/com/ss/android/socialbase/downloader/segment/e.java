// Stand-in for the Pangle (ByteDance) download library com.ss.android.socialbase.downloader.segment.e.
package com.ss.android.socialbase.downloader.segment;

public class e {
  public e(String p0, Object p1) {
  }

  public String ccc() {
    return null;
  }

  public CharSequence cco() {
    return null;
  }
}
