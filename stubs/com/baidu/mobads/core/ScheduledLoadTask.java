// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.core.ScheduledLoadTask.
package com.baidu.mobads.core;

public class ScheduledLoadTask implements java.lang.Runnable {
  public boolean forceReload;

  public com.baidu.mobads.core.ScheduledLoadTask.Loader loader;

  public ScheduledLoadTask(Object p0, boolean p1) {
  }

  public void addEventListener(String p0, com.baidu.mobads.core.ConfigUpdateListener p1) {
  }

  public void sendRequest(Object p0) {
  }

  public static class Loader {

    public com.baidu.mobads.core.ScheduledLoadTask adLoader;
  }

  public static class LoaderAdLoader {
  }

  public void run() {
  }
}
