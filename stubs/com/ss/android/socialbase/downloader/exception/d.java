// Stand-in for the Pangle (ByteDance) download library com.ss.android.socialbase.downloader.exception.d.
package com.ss.android.socialbase.downloader.exception;

public class d extends Exception {
  public d(String message) {
    super(message);
  }
}
