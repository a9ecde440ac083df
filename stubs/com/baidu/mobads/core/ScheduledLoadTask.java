// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.core.ScheduledLoadTask: the delayed task of the container loader that asks the config server for a newer container (on a worker thread).
package com.baidu.mobads.core;

public class ScheduledLoadTask implements java.lang.Runnable {
  public final RemoteContainerLoader loader;

  public final boolean forceReload;

  public ScheduledLoadTask(RemoteContainerLoader loader, boolean forceReload) {
    this.loader = loader;
    this.forceReload = forceReload;
  }

  public void run() {
    new Thread(new AdParamsTask(this)).start();
  }
}
