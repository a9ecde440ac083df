// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.core.ScheduledLoadTask.
package com.baidu.mobads.core;

public class ScheduledLoadTask {
  public boolean forceReload;

  public Object loader;
}
