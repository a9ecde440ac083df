// Stand-in for the Pangle (ByteDance) download library com.ss.android.socialbase.downloader.segment.DownloadInfo.
package com.ss.android.socialbase.downloader.segment;

public class DownloadInfo {
  public int getId() {
    return 0;
  }

  public String getTaskName() {
    return null;
  }

  public long getTotalBytes() {
    return 0;
  }

  public boolean isSizeLimitExceeded() {
    return false;
  }
}
