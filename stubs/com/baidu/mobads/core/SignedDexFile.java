// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.core.SignedDexFile.
package com.baidu.mobads.core;

public class SignedDexFile extends java.io.File {
  public SignedDexFile(String p0, android.content.Context p1) {
    super(String.valueOf(p0));
  }

  public SignedDexFile(Object p0, android.content.Context p1, com.baidu.mobads.core.DexInfo p2) {
    super(String.valueOf(p0));
  }

  public double getVersion() {
    return 0;
  }

  public Class loadClass() {
    return null;
  }

  public void rename(String p0) {
  }

  public void verifySignature() throws RemoteContainerLoader.ContainerLoadException {
  }
}
