// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.core.ScheduledLoadTask.
package com.baidu.mobads.core;

public class ScheduledLoadTask {
  public boolean forceReload;

  public Object loader;

  public ScheduledLoadTask(com.baidu.mobads.core.RemoteContainerLoader p0, boolean p1) {
  }
}
