// Stand-in for the Pangle (ByteDance) download library com.ss.android.socialbase.downloader.exception.g: a download error raised while checking a finished task.
package com.ss.android.socialbase.downloader.exception;

public class g extends a {
  public g(int errorCode, String errorMessage) {
    super(errorCode, errorMessage);
  }
}
