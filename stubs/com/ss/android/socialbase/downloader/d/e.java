// Stand-in for the Pangle (ByteDance) download library com.ss.android.socialbase.downloader.d.e: not enough free space for the download.
package com.ss.android.socialbase.downloader.d;

public class e extends com.ss.android.socialbase.downloader.exception.a {
  public e(long freeBytes, long requiredBytes) {
    super(1006, "not enough space: " + freeBytes + " < " + requiredBytes);
  }
}
