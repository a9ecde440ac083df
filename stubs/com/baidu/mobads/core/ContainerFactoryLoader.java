// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.core.ContainerFactoryLoader.
package com.baidu.mobads.core;

public class ContainerFactoryLoader {
  public double remoteVersion;

  public ContainerFactoryLoader(Class p0, android.content.Context p1, double p2, Object p3) {
  }

  public void clearFactory() {
  }

  public com.baidu.mobads.interfaces.IXAdContainerFactory getFactory() throws RemoteContainerLoader.ContainerLoadException {
    return null;
  }
}
