// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.core.ScheduledLoadTask.
package com.baidu.mobads.core;

public class ScheduledLoadTask {
  public boolean forceReload;

  public com.baidu.mobads.core.ScheduledLoadTask.Loader loader;

  public void addEventListener(String p0, com.baidu.mobads.core.ConfigUpdateListener p1) {
  }

  public void sendRequest(com.baidu.mobads.openad.network.RequestConfig p0) {
  }


















  public static class Loader {

















    public com.baidu.mobads.core.ScheduledLoadTask adLoader;

















  }















  public static class LoaderAdLoader {














  }
}
