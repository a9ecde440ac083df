// Stand-in for the Pangle (ByteDance) download library com.ss.android.socialbase.downloader.exception.f.
package com.ss.android.socialbase.downloader.exception;

public class f extends RuntimeException {
  public f(String message) {
    super(message);
  }
}
