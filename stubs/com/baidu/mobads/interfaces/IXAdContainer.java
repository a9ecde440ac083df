// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.interfaces.IXAdContainer.
package com.baidu.mobads.interfaces;

public interface IXAdContainer {
  default com.baidu.mobads.interfaces.IXAdContainer.AdContainerContext getAdContainerContext() {
    return null;
  }

  default Object getAdView() {
    return null;
  }

  default void start() {
  }

  public static class AdContainerContext {

    public com.baidu.mobads.interfaces.IXAdResponseInfo getAdResponseInfo() {
      return null;
    }

  }
}
