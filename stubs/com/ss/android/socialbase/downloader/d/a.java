// Stand-in for the Pangle (ByteDance) download library com.ss.android.socialbase.downloader.d.a (BaseException): a download error with its code.
package com.ss.android.socialbase.downloader.d;

public class a extends com.ss.android.socialbase.downloader.exception.a {
  public a(int errorCode, String errorMessage) {
    super(errorCode, errorMessage);
  }
}
