// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.interfaces.IXAdContainerFactory.
package com.baidu.mobads.interfaces;

public interface IXAdContainerFactory {
  com.baidu.mobads.interfaces.download.activate.IXAppInfo createAppInfo();

  Object getRemoteVersion();

  com.baidu.mobads.command.app.AppDownloadCommand getXMonitorActivation(android.content.Context p0, com.bytedance.sdk.openadsdk.common.Logger p1);





















  class adContext {




















  }
}
