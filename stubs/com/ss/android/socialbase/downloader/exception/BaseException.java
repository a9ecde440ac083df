// Stand-in for the Pangle (ByteDance) download library com.ss.android.socialbase.downloader.exception.BaseException: a download error with its code.
package com.ss.android.socialbase.downloader.exception;

public class BaseException extends DownloadException {
  public BaseException(int errorCode, String errorMessage) {
    super(errorCode, errorMessage);
  }
}
