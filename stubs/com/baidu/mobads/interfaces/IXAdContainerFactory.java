// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.interfaces.IXAdContainerFactory.
package com.baidu.mobads.interfaces;

public interface IXAdContainerFactory {
  default com.baidu.mobads.interfaces.download.activate.IXAppInfo createAppInfo() {
    return null;
  }

  default Object getRemoteVersion() {
    return null;
  }

  default com.baidu.mobads.interfaces.IXAdContainerFactory.XMonitorActivation getXMonitorActivation(android.content.Context p0, com.bytedance.sdk.openadsdk.common.Logger p1) {
    return null;
  }

  class adContext {
  }

  public static class XMonitorActivation {

    public void addAppInfoForMonitor(com.baidu.mobads.interfaces.download.activate.IXAppInfo p0) {
    }

    public void startMonitor() {
    }

  }
}
