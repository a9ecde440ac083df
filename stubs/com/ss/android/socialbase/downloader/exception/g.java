// Stand-in for the Pangle (ByteDance) download library com.ss.android.socialbase.downloader.exception.g.
package com.ss.android.socialbase.downloader.exception;

public class g extends Exception {
  public g(String message) {
    super(message);
  }
}
