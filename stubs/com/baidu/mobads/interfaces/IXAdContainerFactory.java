// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.interfaces.IXAdContainerFactory.
package com.baidu.mobads.interfaces;

public interface IXAdContainerFactory {
  com.baidu.mobads.interfaces.download.activate.IXAppInfo createAppInfo();

  Object getRemoteVersion();

  Object getXMonitorActivation(android.content.Context p0, Object p1);






  class adContext {





  }
}
