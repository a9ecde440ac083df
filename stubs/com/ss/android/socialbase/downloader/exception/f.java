// Stand-in for the Pangle (ByteDance) download library com.ss.android.socialbase.downloader.exception.f: the file to download is larger than allowed.
package com.ss.android.socialbase.downloader.exception;

public class f extends a {
  public f(long maxBytes, long requiredBytes) {
    super(1040, "file too large: " + requiredBytes + " > " + maxBytes);
  }
}
