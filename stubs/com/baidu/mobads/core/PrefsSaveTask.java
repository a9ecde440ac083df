// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.core.PrefsSaveTask.
package com.baidu.mobads.core;

public class PrefsSaveTask implements java.lang.Runnable {
  public PrefsSaveTask(Object p0, Object p1, android.os.Handler p2) {
  }

  public void run() {
  }
}
