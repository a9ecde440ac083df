// Stand-in for the Pangle (ByteDance) download library com.ss.android.socialbase.downloader.d.b.
package com.ss.android.socialbase.downloader.d;

public class b {
  public String c() {
    return null;
  }
}
