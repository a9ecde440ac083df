// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.proxy.CacheFileAccess.
package com.bytedance.sdk.openadsdk.proxy;

public class CacheFileAccess {
  public CacheFileAccess(java.io.File p0, String p1) {
  }

  public void close() {
  }

  public int read(byte[] p0) {
    return 0;
  }

  public void seek(long p0) {
  }

  public void write(byte[] p0, int p1, int p2) {
  }

  public static class CacheFileException extends Exception {
  }
}
