// Stand-in for the Pangle (ByteDance) download library com.ss.android.socialbase.downloader.d.c: an HTTP error answer while downloading.
package com.ss.android.socialbase.downloader.d;

public class c extends com.ss.android.socialbase.downloader.exception.a {
  private final int httpCode;

  public c(int errorCode, int httpCode, String errorMessage) {
    super(errorCode, errorMessage);
    this.httpCode = httpCode;
  }

  // HTTP status code
  public int c() {
    return httpCode;
  }
}
