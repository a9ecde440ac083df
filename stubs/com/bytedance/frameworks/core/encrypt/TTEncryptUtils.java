// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.frameworks.core.encrypt.TTEncryptUtils.
package com.bytedance.frameworks.core.encrypt;

public class TTEncryptUtils {
  public static byte[] encrypt(byte[] p0, int p1) {
    return null;
  }
}
