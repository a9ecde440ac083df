// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.core.ContainerFactoryLoader.
package com.baidu.mobads.core;

public class ContainerFactoryLoader {
  public double remoteVersion;

  public void clearFactory() {
  }

  public com.baidu.mobads.interfaces.IXAdContainerFactory getFactory() {
    return null;
  }
}
