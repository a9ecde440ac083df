// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.production.splash.FileReadyRunnable.
package com.baidu.mobads.production.splash;

public class FileReadyRunnable implements java.lang.Runnable {
  public FileReadyRunnable(java.util.Observer p0) {
  }

  public void run() {
  }
}
