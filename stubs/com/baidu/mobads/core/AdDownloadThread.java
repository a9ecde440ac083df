// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.core.AdDownloadThread.
package com.baidu.mobads.core;

public class AdDownloadThread {
  private static final AdDownloadThread SHARED_INSTANCE = new AdDownloadThread();

  public static com.baidu.mobads.core.AdDownloadThread getInstance(android.content.Context p0, com.baidu.mobads.core.DexInfo p1, String p2, android.os.Handler p3) {
    return SHARED_INSTANCE;
  }

  public boolean isAlive() {
    return false;
  }

  public void setUrl(Object p0) {
  }

  public void start() {
  }
}
