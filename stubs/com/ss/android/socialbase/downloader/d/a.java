// Stand-in for the Pangle (ByteDance) download library com.ss.android.socialbase.downloader.d.a.
package com.ss.android.socialbase.downloader.d;

public class a {
  public int a() {
    return 0;
  }

  public String getMessage() {
    return null;
  }
}
