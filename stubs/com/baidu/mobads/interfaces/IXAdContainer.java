// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.interfaces.IXAdContainer.
package com.baidu.mobads.interfaces;

public interface IXAdContainer {
  com.baidu.mobads.interfaces.IXAdContainer.AdContainerContext getAdContainerContext();

  Object getAdView();

  void start();


















  public static class AdContainerContext {

















    public com.baidu.mobads.interfaces.IXAdResponseInfo getAdResponseInfo() {

















      return null;

















    }

















  }
}
