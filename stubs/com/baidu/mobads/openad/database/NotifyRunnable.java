// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.openad.database.NotifyRunnable.
package com.baidu.mobads.openad.database;

public class NotifyRunnable implements java.lang.Runnable {
  public NotifyRunnable(Object p0, com.baidu.mobads.openad.interfaces.download.IOAdDownloader p1) {
  }

  public void run() {
  }
}
