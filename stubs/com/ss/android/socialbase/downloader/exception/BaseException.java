// Stand-in for the Pangle (ByteDance) download library com.ss.android.socialbase.downloader.exception.BaseException.
package com.ss.android.socialbase.downloader.exception;

public class BaseException {
  public BaseException(int p0, String p1) {
  }






  public static class p1 {





  }
}
