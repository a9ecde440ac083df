// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.core.SignedDexFile.
package com.baidu.mobads.core;

public class SignedDexFile {
  public SignedDexFile(String p0, android.content.Context p1) {
  }

  public SignedDexFile(Object p0, android.content.Context p1, com.baidu.mobads.core.DexInfo p2) {
  }

  public void delete() {
  }

  public boolean exists() {
    return false;
  }

  public Object getAbsolutePath() {
    return null;
  }

  public Object getPath() {
    return null;
  }

  public double getVersion() {
    return 0;
  }

  public Object length() {
    return null;
  }

  public Class loadClass() {
    return null;
  }

  public void rename(String p0) {
  }

  public void verifySignature() {
  }
}
