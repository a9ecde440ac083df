// Stand-in for the Pangle (ByteDance) download library com.ss.android.socialbase.downloader.exception.d: the task may not use the network now.
package com.ss.android.socialbase.downloader.exception;

public class d extends g {
  public d() {
    super(1013, "download not allowed on the current network");
  }
}
