// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.core.SignedDexFile.
package com.baidu.mobads.core;

public class SignedDexFile {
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
