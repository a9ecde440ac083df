// Stand-in for the Pangle (ByteDance) download library com.ss.android.socialbase.downloader.segment.e.
package com.ss.android.socialbase.downloader.segment;

public class e {
  public e(String p0, String p1) {
  }

  public String ccc() {
    return null;
  }

  public String cco() {
    return null;
  }
}
