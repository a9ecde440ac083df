// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.interfaces.IXAdContainer.
package com.baidu.mobads.interfaces;

public interface IXAdContainer {
  Object getAdContainerContext();

  Object getAdView();

  void start();
}
